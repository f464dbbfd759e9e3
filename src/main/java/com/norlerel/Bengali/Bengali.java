/*
 * Runs an on-screen Bengali typing screen in which one EditText, drawn in a font loaded from
 * assets, takes text only from the activity's own controls rather than the system keyboard. Key
 * views call AddText, which writes each key's tag over the current selection. Other buttons send
 * delete and enter key events, copy, cut, paste, select all, run a web search or share the text.
 * One ClipboardManager, captured at creation, serves paste, copy and cut. Copy, cut and AddText
 * put the two selection ends in order before using them, because the selection may run backwards.
 */
package com.norlerel.Bengali;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Bengali extends Activity  {

  EditText edittext ;
  TextView title ;
  Boolean hornflag = false ;
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.bengali);
    // Declared final so the anonymous listeners below can capture it.
    final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    TextView title = findViewById(R.id.title);
    Button title1 = findViewById(R.id.title1);
    edittext = findViewById(R.id.edit_text);
    // The font is applied only to the edit field; createFromAsset fails at runtime if the asset
    // file is absent.
    Typeface tf = Typeface.createFromAsset(getAssets(),
            "fonts/JamrulNormal.ttf");
    edittext.setTypeface(tf);
    // Tapping the text field keeps the system keyboard hidden; input comes from the on-screen keys
    edittext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.d("edittextOnClick", "********************************");
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
      }
    });

    edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override

      public void onFocusChange(View v, boolean hasFocus) {

        Log.d("edittextOnFocus", "********************************");
      }
    });

    edittext.setOnLongClickListener(new View.OnLongClickListener() {

      @Override
      public boolean onLongClick(View v) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        return true;
      }
    });

    Button keyback = findViewById(R.id.key_back);
    keyback.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends a key-down event, so the field deletes as a hardware backspace would: the
        // character before the cursor, or the selected text.
        edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
      }
    });
    ImageView keyenter = findViewById(R.id.keyenter);
    keyenter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      }
    });
    Button keysearch = findViewById(R.id.key_search);
    keysearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only an exactly empty field is rejected; a field holding only spaces still goes on to
        // the search.
        if (!edittext.getText().toString().equals("")) {
          Uri uriUrl = Uri
                  .parse("http://www.google.co.in/search?q=" + Uri.encode(edittext.getText().toString()));
          Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
          startActivity(launchBrowser);
        } else {
          Toast.makeText(Bengali.this, "Field cannot be blank", Toast.LENGTH_LONG).show();
        }
      }
    });
    ImageView btnshare = findViewById(R.id.btn_share1);
    btnshare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Share uses the same blank check as search before building the chooser.
        if (!edittext.getText().toString().equals("")) {
          ShareText();
        } else {
          Toast.makeText(Bengali.this, "Field cannot be blank", Toast.LENGTH_LONG).show();
        }
      }
    });
    Button keypaste = findViewById(R.id.key_paste);
    keypaste.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (clipboard.hasText()) {
          // Inserts at the selection start without removing any selected text, so pasting over a
          // selection keeps that selection.
          edittext.getText().insert(edittext.getSelectionStart(), clipboard.getText().toString());
        } else {
          Toast.makeText(Bengali.this, "Nothing to paste", Toast.LENGTH_LONG).show();
        }
      }
    });
    Button keycopy = findViewById(R.id.key_copy);
    keycopy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The selection start can be after the end when it was made backwards, for example start 5
        // and end 2; the second branch then copies subSequence(2, 5). Equal ends mean no
        // selection.
        if (edittext.getSelectionEnd() > edittext.getSelectionStart()) {
          clipboard.setText(edittext.getText().subSequence(edittext.getSelectionStart(),
                  edittext.getSelectionEnd()));
        } else if (edittext.getSelectionEnd() < edittext.getSelectionStart()) {
          clipboard.setText(edittext.getText().subSequence(edittext.getSelectionEnd(),
                  edittext.getSelectionStart()));
        } else {
          Toast.makeText(Bengali.this, "Please select the text", Toast.LENGTH_LONG).show();
        }
      }

    });
    Button keycut = findViewById(R.id.key_cut);
    keycut.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Editable text = edittext.getText();
        CharSequence cutText;
        if (edittext.getSelectionEnd() > edittext.getSelectionStart()) {
          // The text is captured before replace removes it, because afterwards those characters
          // are gone from the Editable.
          cutText = edittext.getText().subSequence(edittext.getSelectionStart(),
                  edittext.getSelectionEnd());
          text.replace(edittext.getSelectionStart(), edittext.getSelectionEnd(), "", 0, 0);
          clipboard.setText(cutText);
        } else if (edittext.getSelectionEnd() < edittext.getSelectionStart()) {
          cutText = edittext.getText().subSequence(edittext.getSelectionEnd(),
                  edittext.getSelectionStart());
          text.replace(edittext.getSelectionEnd(), edittext.getSelectionStart(), "", 0, 0);
          clipboard.setText(cutText);
        } else {
          Toast.makeText(Bengali.this, "Please select the text", Toast.LENGTH_LONG).show();
        }
      }

    });
    Button keyselectall = findViewById(R.id.key_selectall);
    keyselectall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        edittext.selectAll();
      }
    });
  }


  // Replaces the current selection with the text stored in the pressed key's tag
  public void AddText(View key) {
    // Each key's tag must be set, because a null tag makes toString throw NullPointerException.
    String keyText = key.getTag().toString();
    int start = edittext.getSelectionStart();
    int end = edittext.getSelectionEnd();
    // For example, with start 7 and end 3 the range 3 to 7 is replaced. With no selection, start
    // and end are both 4, so the key text is simply inserted at 4.
    edittext.getText().replace(Math.min(start, end), Math.max(start, end), keyText, 0, keyText.length());
  }


  public void ShareText() {
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    // Appends a space and the #Bengali tag to whatever text is shared.
    sharingIntent.putExtra(Intent.EXTRA_TEXT,
            edittext.getText().toString() + " #Bengali");
    startActivity(Intent.createChooser(sharingIntent, "Share via"));
  }



}
