/*
 * Robolectric tests for the keyboard screen. Before each test, a fresh Bengali activity is built,
 * and its edit field and clipboard are looked up. The helpers press controls by resource id or
 * type keys by view tag, and every check reads the resulting text, selection, clipboard, toast or
 * started intent. Many cases set a reversed selection (start after end) to show that editing, copy
 * and cut treat it the same as a forward one.
 */
package com.norlerel.Bengali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BengaliTest {

  private Bengali activity;
  private EditText field;
  private ClipboardManager clipboard;

  @Before
  public void openKeyboardScreen() {
    activity = Robolectric.buildActivity(Bengali.class).setup().get();
    field = (EditText) activity.findViewById(R.id.edit_text);
    clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
  }

  private void press(int id) {
    assertTrue(activity.findViewById(id).performClick());
  }

  /**
   * Keys are found by tag across the whole window, so each key's tag must be the exact string it
   * inserts; a missing tag gives null and a NullPointerException, and a shared tag would click
   * only the first match.
   */
  private void type(String... keys) {
    for (String key : keys) {
      assertTrue(activity.getWindow().getDecorView().findViewWithTag(key).performClick());
    }
  }

  private void assertToast(String text) {
    assertEquals(text, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void keyboardScreenShowsItsViewsInTheJamrulFont() {
    assertEquals("Bengali Keyboard", ((TextView) activity.findViewById(R.id.title)).getText());
    assertTrue(activity.findViewById(R.id.title1) instanceof Button);
    assertTrue(activity.findViewById(R.id.btn_share1) instanceof ImageView);
    assertTrue(activity.findViewById(R.id.keyenter) instanceof ImageView);
    for (int id : new int[] {R.id.key_back, R.id.key_search, R.id.key_paste, R.id.key_copy,
        R.id.key_cut, R.id.key_selectall}) {
      assertTrue(activity.findViewById(id) instanceof Button);
    }
    // Checks only that some non-default typeface is set, not which font it is.
    assertNotSame(Typeface.DEFAULT, field.getTypeface());
  }

  @Test
  public void keysTypeAtTheCursorAndReplaceASelectionInEitherDirection() {
    type("ক", "া", "ম", "ড\u09bc", "০", "।");
    assertEquals("কামড\u09bc০।", field.getText().toString());
    field.setSelection(1);
    type("্");
    assertEquals("ক্ামড\u09bc০।", field.getText().toString());
    field.setSelection(3, 0);
    type(" ");
    assertEquals(" মড\u09bc০।", field.getText().toString());
    // The space key is tagged " " but labelled "Space", so tag and label can differ.
    assertEquals("Space", ((Button) activity.getWindow().getDecorView().findViewWithTag(" ")).getText());
  }

  @Test
  public void backspaceDeletesBeforeTheCursorOrTheSelection() {
    field.setText("অআই");
    field.setSelection(2);
    press(R.id.key_back);
    assertEquals("অই", field.getText().toString());
    // With the cursor at 2 in "অআই", back removed "আ"; the backward selection (2,0) over "অই" then
    // removes both characters at once.
    field.setSelection(2, 0);
    press(R.id.key_back);
    assertEquals("", field.getText().toString());
  }

  @Test
  public void enterInsertsALineBreak() {
    field.setText("ক");
    field.setSelection(1);
    press(R.id.keyenter);
    assertEquals("ক\n", field.getText().toString());
  }

  @Test
  public void selectAllSelectsTheWholeText() {
    field.setText("কখগ");
    press(R.id.key_selectall);
    assertEquals(0, field.getSelectionStart());
    assertEquals(3, field.getSelectionEnd());
  }

  @Test
  public void copyTakesTheSelectionInEitherDirection() {
    field.setText("কখগ");
    // A bare cursor counts as no selection: a toast appears and the clipboard stays empty.
    field.setSelection(1);
    press(R.id.key_copy);
    assertToast("Please select the text");
    assertFalse(clipboard.hasPrimaryClip());
    field.setSelection(0, 2);
    press(R.id.key_copy);
    assertEquals("কখ", clipboard.getText().toString());
    // The selection (3,1) copies "খগ", and the field text is left unchanged.
    field.setSelection(3, 1);
    press(R.id.key_copy);
    assertEquals("খগ", clipboard.getText().toString());
    assertEquals("কখগ", field.getText().toString());
  }

  @Test
  public void cutMovesTheSelectionInEitherDirectionToTheClipboard() {
    field.setText("কখগঘ");
    press(R.id.key_cut);
    assertToast("Please select the text");
    field.setSelection(3, 4);
    press(R.id.key_cut);
    assertEquals("ঘ", clipboard.getText().toString());
    assertEquals("কখগ", field.getText().toString());
    // After the first cut the text is "কখগ", so cutting (2,0) moves "কখ" to the clipboard and
    // leaves "গ".
    field.setSelection(2, 0);
    press(R.id.key_cut);
    assertEquals("কখ", clipboard.getText().toString());
    assertEquals("গ", field.getText().toString());
  }

  @Test
  public void pasteInsertsTheClipboardAtTheSelectionStart() {
    field.setText("কখ");
    // The clipboard is still empty here, so paste only shows a toast.
    press(R.id.key_paste);
    assertToast("Nothing to paste");
    assertEquals("কখ", field.getText().toString());
    clipboard.setText("গ");
    // With the cursor at 1, "গ" goes between "ক" and "খ".
    field.setSelection(1);
    press(R.id.key_paste);
    assertEquals("কগখ", field.getText().toString());
  }

  @Test
  public void searchOpensTheWebSearchForTheText() {
    press(R.id.key_search);
    assertToast("Field cannot be blank");
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The "&" checks that the text is encoded as one q value; it must come back whole rather than
    // being split into another parameter.
    field.setText("আমি & তুমি");
    press(R.id.key_search);
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    Uri uri = view.getData();
    assertEquals("www.google.co.in", uri.getHost());
    assertEquals("/search", uri.getPath());
    assertEquals("আমি & তুমি", uri.getQueryParameter("q"));
  }

  @Test
  public void shareOffersTheTextThroughAChooser() {
    press(R.id.btn_share1);
    assertToast("Field cannot be blank");
    assertNull(shadowOf(activity).getNextStartedActivity());
    field.setText("আমি");
    press(R.id.btn_share1);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
    // This typed overload of getParcelableExtra exists only from API 33 on.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    // The shared text is the field text followed by " #Bengali".
    assertEquals("আমি #Bengali", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void tapAndLongPressKeepTheSystemKeyboardHidden() {
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The soft keyboard is shown first, so the later assertion proves that the tap hid it.
    imm.showSoftInput(field, 0);
    assertTrue(shadowOf(imm).isSoftInputVisible());
    field.performClick();
    assertFalse(shadowOf(imm).isSoftInputVisible());
    imm.showSoftInput(field, 0);
    // The long press must also be consumed (return true) while keeping the soft keyboard hidden.
    assertTrue(field.performLongClick());
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }
}
