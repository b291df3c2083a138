package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import functions.Supplier;

import locale.LocaleHolder;

import runtime.FunctionBase;

public final class LanguageListProvider extends FunctionBase implements Supplier {

   public static final LanguageListProvider INSTANCE = new LanguageListProvider();

   public LanguageListProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return LocaleHolder.languages;
   }
}
