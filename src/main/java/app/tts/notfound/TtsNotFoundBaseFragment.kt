package app.tts.notfound

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity

abstract class TtsNotFoundBaseFragment : BaseFragment() {
    // The host activity when it is a TTSNotFoundActivity, otherwise null.
    val ttsNotFoundActivity: TTSNotFoundActivity?
        get() = if (isAdded() && activity != null && activity is TTSNotFoundActivity)
            activity as TTSNotFoundActivity
        else null

    override fun clearViewCache() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super.onDestroyView(); clearViewCache is empty in this class, so only an override adds
        // behaviour.
        clearViewCache()
    }
}
