/*
 * Hosts a full-screen dialog where the user types text and picks a font, a color and an alignment,
 * then renders the styled text into a cropped bitmap. onCreate reads the starting text from the
 * intent extras and passes it to selectText, which builds the dialog and wires every control. On
 * done, the text is styled into txtEnteredText, captured as a bitmap, trimmed of transparent
 * margins and stored in the static textState, and the text itself is returned in the result
 * intent. Most exits go through logAndExit, except the dialog's back-key handler, which cancels
 * and finishes directly.
 */
package com.prinetro.frames.photo.features.editor.ui.text;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService;
import com.prinetro.frames.photo.features.editor.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class AddTextActivity extends Hilt_AddTextActivity {

  /**
   * Extras key used both for the incoming text and for the text returned with RESULT_OK.
   */
  public static final String TEXT_FIELD = "text";
  public static final int REQUEST_CODE_ADD_TEXT = 7;
  public static final int REQUEST_CODE_EDIT_TEXT = 8;
  /**
   * Edge length in pixels given to each color swatch in the color grid.
   */
  private static final int columnWidth = 80;
  /**
   * Holds the bitmap from the most recent loadBitmapFromView call, and c holds its canvas. Both
   * fields are static, so they are shared by every instance.
   */
  public static Bitmap b;
  public static Canvas c;
  /**
   * Replaced on each accepted done tap, holding the text, bitmap, font, color and gravity. The
   * result intent carries only the text.
   */
  public static TextState textState;
  @Inject
  AnalyticsService analyticsService;
  private Dialog dialog;
  private EditText editText;
  GridView gvfontlist;
  /**
   * Asset file names. A grid position indexes this array in both the adapter and the click
   * handler, so the two must stay in the same order.
   */
  String[] fonts = {
      "UNI.TTF", "UNI10.TTF", "UVN1.ttf", "UVN2.ttf", "UVN3.ttf", "UVN4.ttf", "UVN5.ttf",
      "UVN6.ttf", "UVN7.ttf", "UVN8.ttf", "UVN9.otf", "UVNBaiSau.TTF"
  };
  private LinearLayout lyfontlist;
  /**
   * Stays null until a font is picked in the grid.
   */
  private Typeface type;
  GridView gvcolorlist;

  ImageView iv_keyboard;
  private ImageView iv_close;
  ImageView iv_fontstyle;
  ImageView iv_color;
  private ImageView iv_gravity;
  ImageView iv_done;
  /**
   * Starts white and is applied to the rendered text even if no color is picked.
   */
  private int mPickedColor = Color.WHITE;
  /**
   * Alignment state for the cycle below: 0 is center, 1 right, 2 left.
   */
  private int gravityMode = 0;
  private LinearLayout lycolorlist;
  InputMethodManager imm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extras bundle or a missing key both give an empty string, so selectText never
    // receives null.
    Bundle extra = getIntent().getExtras();
    selectText(extra != null ? extra.getString(TEXT_FIELD, "") : "");
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context in the configured language before onCreate runs, so the dialog's
    // resources resolve in that language.
    Context languageContext = LanguageConfigService.INSTANCE.setupLanguage(newBase);
    super.attachBaseContext(new ContextWrapper(languageContext));
  }

  protected void selectText(String text) {
    this.dialog = new Dialog(this);
    // The window has no title and a transparent background. Its size is widened to full screen
    // only after show().
    this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.dialog.setContentView(R.layout.text_layout);
    this.dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(0));
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // A TextView that mirrors the font, color and gravity choices. It is local and is not added to
    // any layout here.
    TextView textView = new TextView(this);
    // The edit field uses Inter Bold from the design-system resources. The rendered result uses
    // the picked font instead.
    Typeface ftInter = ResourcesCompat.getFont(this, com.prinetro.frames.photo.core.designsystem.R.font.inter_bold);
    this.editText = this.dialog.findViewById(R.id.editText);
    this.editText.requestFocus();
    this.editText.setText(text);
    this.editText.setTypeface(ftInter);
    // Places the cursor after the starting text.
    this.editText.setSelection(text.length());
    lyfontlist = this.dialog.findViewById(R.id.lyfontlist);
    // Both picker panels start hidden. The toolbar handlers below show at most one of them at a
    // time, and the keyboard button hides both.
    lyfontlist.setVisibility(View.GONE);
    gvfontlist = this.dialog.findViewById(R.id.gvfontlist);
    gvfontlist.setAdapter(new CardFontStyleAdapter(this, fonts));
    gvfontlist.setOnItemClickListener((adapterView, view, position, id) -> {
      // The typeface is loaded from assets on every tap, and the tapped grid position indexes
      // fonts directly.
      type = Typeface.createFromAsset(getAssets(), fonts[position]);
      editText.setTypeface(type);
      textView.setTypeface(type);
    });
    lycolorlist = this.dialog.findViewById(R.id.lycolorlist);
    lycolorlist.setVisibility(View.GONE);
    gvcolorlist = this.dialog.findViewById(R.id.gvcolorlist);
    final ArrayList<Integer> arrayList = HSVColors();
    gvcolorlist.setAdapter(new ArrayAdapter<Integer>(AddTextActivity.this.getApplicationContext(),
        android.R.layout.simple_list_item_1,
        arrayList) {
      // Turns the stock list item into a plain colored square: the text is cleared, the background
      // is set to the palette color, and the size is forced to columnWidth by columnWidth.
      @Override
      public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        TextView textView = (TextView) view;
        // Change the background color
        textView.setBackgroundColor(arrayList.get(position));
        textView.setText("");
        textView.setLayoutParams(new AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) textView.getLayoutParams();
        params.width = AddTextActivity.columnWidth;
        params.height = AddTextActivity.columnWidth;
        textView.setLayoutParams(params);
        textView.requestLayout();
        return view;
      }
    });
    gvcolorlist.setOnItemClickListener((adapterView, view, position, id) -> {
      // getItemAtPosition returns the boxed Integer from arrayList, and the cast unboxes it.
      mPickedColor = (int) adapterView.getItemAtPosition(position);
      editText.setTextColor(mPickedColor);
      textView.setTextColor(mPickedColor);
    });
    iv_keyboard = this.dialog.findViewById(R.id.iv_keyboard);
    iv_keyboard.setOnClickListener(view -> {
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
      lyfontlist.setVisibility(View.GONE);
      lycolorlist.setVisibility(View.GONE);
    });
    iv_close = this.dialog.findViewById(R.id.iv_close);
    // Logs and finishes without calling setResult.
    iv_close.setOnClickListener(view -> logAndExit(editText.getText().toString()));
    iv_fontstyle = this.dialog.findViewById(R.id.iv_fontstyle);
    iv_fontstyle.setOnClickListener(view -> {
      lyfontlist.setVisibility(View.VISIBLE);
      lycolorlist.setVisibility(View.GONE);
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    });
    iv_color = this.dialog.findViewById(R.id.iv_color);
    iv_color.setOnClickListener(view -> {
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      lycolorlist.setVisibility(View.VISIBLE);
      lyfontlist.setVisibility(View.GONE);
    });
    iv_gravity = this.dialog.findViewById(R.id.iv_gravity);
    // Cycles the text alignment: center -> right -> left -> center
    iv_gravity.setOnClickListener(view -> {
      // gravityMode only ever holds 0, 1 or 2, so exactly one branch runs per tap. Each branch
      // updates the icon and the gravity of both text views together.
      if (gravityMode == 0) {
        gravityMode = 1;
        iv_gravity.setImageDrawable(
            AddTextActivity.this.getResources().getDrawable(R.mipmap.ic_alignright));
        editText.setGravity(Gravity.RIGHT);
        textView.setGravity(Gravity.RIGHT);
      } else if (gravityMode == 1) {
        iv_gravity.setImageDrawable(
            AddTextActivity.this.getResources().getDrawable(R.mipmap.ic_alignleft));
        editText.setGravity(Gravity.LEFT);
        textView.setGravity(Gravity.LEFT);
        gravityMode = 2;
      } else if (gravityMode == 2) {
        gravityMode = 0;
        iv_gravity.setImageDrawable(
            AddTextActivity.this.getResources().getDrawable(R.mipmap.ic_aligncenter));
        editText.setGravity(Gravity.CENTER);
        textView.setGravity(Gravity.CENTER);
      }
    });
    iv_done = this.dialog.findViewById(R.id.iv_done);
    // This layout view receives the final text and styling, and its drawing cache is then
    // captured.
    final TextView enteredTextView = this.dialog.findViewById(R.id.txtEnteredText);
    // The drawing cache is switched on before buildDrawingCache and switched off again after the
    // bitmap is taken.
    enteredTextView.setDrawingCacheEnabled(true);
    iv_done.setOnClickListener(view -> {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      String input = editText.getText().toString();
      // Empty, newline-only or blank input closes the dialog without setting a result or replacing
      // textState.
      if (input.isEmpty() || isOnlyNewLines(input) || isOnlyWhitespace(input)) {
        logAndExit(input);
        return;
      }
      enteredTextView.setText(input);
      Typeface textTypeface = type;
      enteredTextView.setTypeface(textTypeface);
      int textColor = mPickedColor;
      enteredTextView.setTextColor(textColor);
      // Gravity is read from editText, which the alignment button keeps in step with gravityMode.
      int textGravity = editText.getGravity();
      enteredTextView.setGravity(textGravity);

      // render the styled text into a bitmap
      ImageView imageView = new ImageView(AddTextActivity.this);
      enteredTextView.buildDrawingCache();
      // The cached bitmap goes into a new ImageView that is not attached to any window. Its
      // measured height is therefore 0, and loadBitmapFromView takes the measure-and-layout path.
      imageView.setImageBitmap(enteredTextView.getDrawingCache());
      Bitmap bitmap = loadBitmapFromView(imageView);
      if (bitmap == null) {
        return;
      }
      // crop bitmap
      Bitmap newBitmap = cropBitmapTransparency(bitmap);
      if (newBitmap == null) {
        newBitmap = bitmap;
      }
      textState = new TextState(input, newBitmap, textTypeface, textColor, textGravity);

      // release the drawing cache
      enteredTextView.setDrawingCacheEnabled(false);
      // hide the keyboard
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

      Intent intent = new Intent();
      intent.putExtra(TEXT_FIELD, input);
      // setResult runs before logAndExit so the result is in place when finish is called.
      setResult(RESULT_OK, intent);
      logAndExit(editText.getText().toString());
    });
    // Handles only a completed, non-canceled release of the back key. Other keys, and the press
    // itself, fall through to the dialog. This path finishes without logging.
    this.dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
      if (keyCode != KeyEvent.KEYCODE_BACK
          || keyEvent.getAction() != KeyEvent.ACTION_UP
          || keyEvent.isCanceled()) {
        return false;
      }
      AddTextActivity.this.dialog.cancel();
      AddTextActivity.this.finish();
      return true;
    });
    this.dialog.show();
    // Runs after show(): copies the live window's attributes and overrides the width and height to
    // fill the screen.
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    Window window = this.dialog.getWindow();
    layoutParams.copyFrom(window.getAttributes());
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(layoutParams);
    // showSoftInput returns false when the implicit request is not accepted. In that case a forced
    // request is posted on the edit field 500 ms later.
    if (!this.imm.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT)) {
      this.editText.postDelayed(
          () -> this.imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED),
          500
      );
    }
  }

  /**
   * Logs under the save event even when the user closes or backs out, then dismisses the dialog
   * and finishes.
   */
  private void logAndExit(String input) {
    analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_DIALOG_SAVE, AnalyticsEvent.TEXT.getTag(), input);
    dialog.dismiss();
    finish();
  }

  /**
   * Builds the palette in grid order. First come 19 full-saturation hues from 0 to 360 in steps of
   * 20, then three tints per hue at saturation 0.25, 0.5 and 0.75, then two shades per hue at
   * value 0.5 and 0.75. Together these give 114 hue-based entries, followed by a gray ramp.
   */
  public static ArrayList<Integer> HSVColors() {
    ArrayList<Integer> grads = new ArrayList<Integer>();
    for (int i = 0; i <= 360; i += 20) {
      int color = HSVColor(i, 1, 1);
      grads.add(color);
    }
    for (int i = 0; i <= 360; i += 20) {
      int color = HSVColor(i, 0.25f, 1);
      grads.add(color);
      color = HSVColor(i, 0.5f, 1);
      grads.add(color);
      color = HSVColor(i, 0.75f, 1);
      grads.add(color);
    }
    for (int i = 0; i <= 360; i += 20) {
      int color = HSVColor(i, 1, .50f);
      grads.add(color);
      color = HSVColor(i, 1, .75f);
      grads.add(color);
    }
    for (float i = 0; i <= 1; i += 0.10f) {
      // With saturation 0 the hue has no effect, so these entries are grays rising from black in
      // steps of 0.1.
      int color = HSVColor(0.0f, 0.0f, i);
      grads.add(color);
    }
    return grads;
  }

  public static int HSVColor(float h, float s, float v) {
    // Alpha is fixed at 255, so every palette color is opaque.
    return Color.HSVToColor(255, new float[] { h, s, v });
  }

  /**
   * A view with a measured height of 0 or less is measured, laid out at the origin and drawn at
   * its measured size. An already measured view is drawn at its current width and height. Either
   * way a new ARGB_8888 bitmap is stored in b and c and returned. Bitmap.createBitmap throws if
   * the width or height is 0.
   */
  public static Bitmap loadBitmapFromView(View v) {
    if (v.getMeasuredHeight() <= 0) {
      v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
          Bitmap.Config.ARGB_8888);
      c = new Canvas(b);
      v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
      v.draw(c);
      return b;
    }
    b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    c = new Canvas(b);
    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    v.draw(c);
    return b;
  }

  /**
   * Scans every pixel for alpha above 0 and returns the smallest box that holds all of them, or
   * null when there are none. For example, a 10x10 bitmap whose only opaque pixels are at (2,3)
   * and (5,7) gives minX 2, maxX 5, minY 3 and maxY 7, and a 4x5 crop.
   */
  public static Bitmap cropBitmapTransparency(Bitmap sourceBitmap) {
    // The bounds start inverted, with min at the size and max at -1, so the first opaque pixel
    // overwrites them. If no pixel does, max stays below min.
    int minX = sourceBitmap.getWidth();
    int minY = sourceBitmap.getHeight();
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < sourceBitmap.getHeight(); y++) {
      for (int x = 0; x < sourceBitmap.getWidth(); x++) {
        // Shifting the ARGB int right by 24 and masking with 255 gives alpha in the range 0 to
        // 255. The mask drops the sign bits that the arithmetic shift brings in.
        int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
        if (alpha > 0)   // pixel that is not transparent
        {
          if (x < minX) {
            minX = x;
          }
          if (x > maxX) {
            maxX = x;
          }
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
        }
      }
    }
    if ((maxX < minX) || (maxY < minY)) {
      return null;    // bitmap is fully transparent
    }

    // crop to the non-transparent area
    return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
  }

  @Override
  public void onBackPressed() {
    // Runs the default back handling first, then logs the text and dismisses the dialog through
    // logAndExit.
    super.onBackPressed();
    logAndExit(editText.getText().toString());
  }

  /**
   * Returns true for the empty string as well, because the loop never runs.
   */
  public boolean isOnlyNewLines(String input) {
    for (int i = 0; i < input.length(); i++) {
      if (input.charAt(i) != '\n') {
        return false;
      }
    }
    return true;
  }

  public boolean isOnlyWhitespace(String input) {
    // trim removes every char up to U+0020, which covers spaces, tabs and newlines. Null returns
    // false.
    return (input != null) && (input.trim().isEmpty());
  }
}
