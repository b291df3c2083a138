/*
 * Wraps a non-null File as a j resource. get returns that same file, a() always reports 1, and b()
 * does nothing.
 */
package app.fileloader;

import java.io.File;

import q3.j;

public final class FileResource
  implements j
{
  public final Object data;
  
  public FileResource(File file)
  {
    if (file != null)
    {
      data = file;
      return;
    }
    // A null file fails here at construction rather than on a later get.
    throw new NullPointerException("Data must not be null");
  }
  
  @Override
  public final int a()
  {
    return 1;
  }
  
  @Override
  public final void b() {}
  
  @Override
  public final Object get()
  {
    return data;
  }
}
