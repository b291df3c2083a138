/*
 * Generic holder of a value with a name, an index and an active flag; it starts active, with index
 * -1 and no value or name.
 */
package renbezo.view;

public  final class ValueSlot<T> {
	 public T value;
	  public String name;
	  public boolean active;
	    public int index;
{
  
        active = true;
        index = -1;
        value = null;
        name = null;
    }
    
    
}
