/*
 * Recycler view holder that keeps the ad view passed at construction and can later hand that view
 * to an optional listener and drop the listener.
 */
package renbezo.view;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.i1_2;
import com.my.target.o1_2;
import com.my.target.z0_2;

public final class AdViewHolder extends RecyclerView.ViewHolder {
	 public final i1_2 view;
	 public z0_2 listener;
	    
    {
		
		listener = null;
	}
   

   
    public AdViewHolder(o1_2 adHolder) {
        super(adHolder);
        
        view = adHolder;
    }

    /**
     * The listener is read into a local and then cleared, so a second call finds null and skips
     * the call to b.
     */
    public final void release() {
        z0_2 listener = this.listener;
        if (listener != null) {
            listener.b(view);
        }
        this.listener = null;
    }
    
   
}
