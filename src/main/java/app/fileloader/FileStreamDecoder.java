/*
 * Lets an InputStream decoder work on File sources. h opens the file, passes the stream and the
 * requested width and height to the wrapped decoder, and closes the stream afterwards, whether
 * decoding returns or throws.
 */
package app.fileloader;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import o3.e_2;

import q3.j;

public final class FileStreamDecoder<T>
  implements e_2<File, T>
{
  public final e_2<InputStream, T> decoder;

  // Created once when the class is loaded; the instance is not kept.
  static
  {
    new StreamOpener();
  }
  
  @Override
  public final String getId()
  {
    return "";
  }
  
  @Override
  public final j h(int width, int height, Object source)
    throws IOException
  {
    File file = (File)source;
    Closeable closeable = null;
    try
    {
      // If the file cannot be opened, the FileNotFoundException reaches the caller before the
      // wrapped decoder runs.
      InputStream fis = new FileInputStream(file);
      closeable = fis;
      return decoder.h(width, height, fis);
    }
    finally
    {
      // Errors from close are swallowed so they cannot replace the decoder's result or its
      // exception.
      if (closeable != null)
      {
        try
        {
          closeable.close();
        }
        catch (IOException e) {}
      }
    }
  }
  
  public FileStreamDecoder(e_2<InputStream, T> decoder)
  {
    this.decoder = decoder;
  }

  public static final class StreamOpener {}
}
