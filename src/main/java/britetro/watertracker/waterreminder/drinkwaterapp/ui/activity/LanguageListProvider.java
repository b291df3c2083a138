/*
 * A zero-argument function object returning LocaleHolder.languages on each call;
 * LanguageSetActivity passes the shared INSTANCE to lazyInit for its language list.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.jvm.functions.Function0;

import i18n.LocaleHolder;

import kotlin.jvm.internal.Lambda;

public final class LanguageListProvider extends Lambda implements Function0 {

   public static final LanguageListProvider INSTANCE = new LanguageListProvider();

   public LanguageListProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return LocaleHolder.languages;
   }
}
