/*
 * Supplies a fixed set of collaborators for InputStream sources and File results. a() returns the
 * ag.a_2 instance, c() returns the shared ab.b_2.Z, d() returns a decoder that refuses stream
 * input, and e() returns the d0_2 instance. Every call returns the same object rather than a new
 * one.
 */
package app.fileloader;

import java.io.File;
import java.io.InputStream;

import g4.b_2;

import o3.e_2;
import o3.f;

import q3.j;

import uj.d0_2;

public final class FileStreamRegistry
  implements b_2<InputStream, File>
{
  /**
   * This field is static, so every registry shares one instance of the refusing decoder.
   */
  public static final FileFromStreamDecoder defaultDecoder = new FileFromStreamDecoder();
  public final d0_2 fileDecoder = new d0_2();
  public final ag.a_2 streamEncoder = new ag.a_2();

  @Override
  public final o3.b_2<InputStream> a()
  {
    return streamEncoder;
  }

  @Override
  public final f<File> c()
  {
    return ab.b_2.Z;
  }

  @Override
  public final e_2<InputStream, File> d()
  {
    return defaultDecoder;
  }

  @Override
  public final e_2<File, File> e()
  {
    return fileDecoder;
  }

  public static final class FileFromStreamDecoder
      implements e_2<InputStream, File>
  {
    @Override
    public final String getId()
    {
      return "";
    }

    /**
     * This decoder always throws an Error, because no File is built from a stream here. Callers
     * must either avoid this path or supply another decoder, as the message says.
     */
    @Override
    public final j h(int width, int height, Object source)
    {
      InputStream inputStream = (InputStream) source;
      throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
    }
  }
}
