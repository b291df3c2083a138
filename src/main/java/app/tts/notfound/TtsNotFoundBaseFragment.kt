package app.tts.notfound

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity

abstract class TtsNotFoundBaseFragment : BaseFragment() {
    // The host activity when it is a TTSNotFoundActivity, otherwise null.
    val ttsNotFoundActivity: TTSNotFoundActivity?
        get() = if (F() && activity != null && activity is TTSNotFoundActivity)
            activity as TTSNotFoundActivity
        else null

    override fun clearViewCache() {

    }

    override fun O() {
        super.O()

        // Runs after super.O(); clearViewCache is empty in this class, so only an override adds
        // behaviour.
        clearViewCache()
    }
}
