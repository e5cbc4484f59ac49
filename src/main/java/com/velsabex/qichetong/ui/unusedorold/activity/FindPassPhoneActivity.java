/*
 * First step of password recovery, where the user types a phone number and the soft keyboard is
 * hidden once the text reaches 11 characters. The next button forwards a number that
 * CommonUtil.checkPhone accepts to FindPassActivity as the phone extra. The activity registers
 * itself with ExitActivityApplication, so the close button calls its exit, while the back button
 * only finishes this screen.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.utils.CommonUtil;

public class FindPassPhoneActivity extends AppCompatActivity {

    @BindView(R.id.find_pass_phone)
    EditText findPassPhone;
    @BindView(R.id.find_pass_next)
    Button findPassNext;
    @BindView(R.id.close_findphone)
    ImageView closeFindphone;
    @BindView(R.id.findpassphone_back)
    ImageView findpassphoneBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pass_phone_layout);
        ButterKnife.bind(this);
        findPassPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hide the keyboard once a full 11-digit number is entered
                if (s.length() == 11) {
                    // peekDecorView returns null when the window has no decor view yet, and in
                    // that case there is no window token to hide the keyboard from.
                    View view = FindPassPhoneActivity.this.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // A flags value of 0 hides the keyboard whether it was opened explicitly
                        // or implicitly.
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.findpassphone_back, R.id.close_findphone, R.id.find_pass_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpassphone_back:
                finish();
                break;
            case R.id.close_findphone:
                // Unlike back, the close button goes through ExitActivityApplication.exit instead
                // of finishing only this activity.
                ExitActivityApplication.getInstance().exit();
                break;
            case R.id.find_pass_next:
                // The text is read once for the check and again for the extra. When checkPhone
                // rejects the text, this method does nothing further.
                if(CommonUtil.checkPhone(findPassPhone.getText().toString(), true)){
                    Intent intent = new Intent(FindPassPhoneActivity.this, FindPassActivity.class);
                    // FindPassActivity reads the number under the key phone and forwards it to its
                    // fragment.
                    intent.putExtra("phone", findPassPhone.getText().toString());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
