// Stand-in for a library's context provider (an ad SDK's): gives the context it should use.
package contexts

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context?
}
