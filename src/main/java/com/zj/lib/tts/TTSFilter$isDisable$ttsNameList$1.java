/*
 * TypeToken subclass that keeps the full List<TTSFilterItem> type available at runtime, so that
 * Gson can deserialize a list of those items.
 */
package com.zj.lib.tts;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TTSFilter$isDisable$ttsNameList$1 extends TypeToken<List<TTSFilterItem>> {
}
