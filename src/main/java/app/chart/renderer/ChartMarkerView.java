package app.chart.renderer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import r5.h_2;

import s5.k_2;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends h_2
{
  public final TextView contentView;

  public ChartMarkerView(Context context)
  {
    super(context, R.layout.custom_marker_view);
    contentView = findViewById(R.id.tvContent);
  }

  @Override
  public final void b(k_2 displayedEntry, u5.c_2 highlightInfo)
  {
    // 设置匹配模式
    DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance(Locale.ENGLISH);
    // At most one fractional digit: 72.46 shows as "72.5" and 70.0 as "70".
    decimalFormat.applyPattern("###.#");

    String formatString;
    if (displayedEntry instanceof s5.h_2) {
      // 此类型的 entry 显示为 0
      formatString = decimalFormat.format(0.0f);
    } else {
      float lineData = displayedEntry.a();
      // 通用情况 entry 处理，表示 y 轴数值
      formatString = decimalFormat.format(lineData);
    }

    contentView.setText(formatString);
    super.b(displayedEntry, highlightInfo);
  }

  @Override
  public b6.c_2 getOffset() {
    // 返回跟随展示的偏移量
    return new b6.c_2(-(getWidth() / 2), -getHeight() - b6.f.c(10.0f));
  }
}
