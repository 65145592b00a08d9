/*
 * A text-entry dialog capped at maxInput characters by a LengthFilter. A TextWatcher keeps a
 * length/max counter current and shows a toast once the length reaches the cap. OK rejects text
 * that is blank after trimming; otherwise it passes the untrimmed text to InputListener.onConfirm,
 * hides the keyboard and cancels. Cancel calls onCancel2 and cancels. The listener is optional and
 * is set afterwards through setListener, which returns this for chaining.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutInputDialogBinding;

public class InputDialog extends Dialog {
    LayoutInputDialogBinding binding;
    private InputListener listener;

    public interface InputListener {

        void onConfirm(String text);

        void onCancel2();
    }

    /**
     * The emptiness check also guards text.length() against a null argument. Non-empty text leaves
     * the cursor at its end.
     */
    public void setInputText(String text) {
        binding.inputEditText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            binding.inputEditText.setSelection(text.length());
        }
    }

    public InputDialog(Activity activity, String title, String inputText, int maxInput) {
        super(activity, R.style.ActionSheetDialogStyle);

        binding = LayoutInputDialogBinding.inflate(activity.getLayoutInflater());

        binding.tvTitle.setText(title);
        binding.inputEditText.setText(inputText);
        binding.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
        binding.inputEditText.setHint("最多输入" + maxInput + "位汉字");

        // The keyboard is raised from the show listener, after the dialog is on screen, rather
        // than in the constructor.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Utils.showKeyboard(binding.inputEditText);
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Because the LengthFilter stops input at maxInput, this fires when the text
                // reaches exactly the cap. For example, with maxInput 10 it fires on the 10th
                // character, and again on any later change while the text stays full.
                if (charSequence.toString().length() >= maxInput) {
                    ToastUtils.show("最多输入" + maxInput + "个字符");
                }

                String inputStr = charSequence.toString();
                // Worked example: three characters with maxInput 10 show 3/10.
                binding.tvSize.setText(inputStr.length() + "/" + maxInput);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text made only of spaces is rejected, but the value passed to onConfirm keeps
                // any surrounding spaces.
                if (TextUtils.isEmpty(binding.inputEditText.getText().toString().trim())) {
                    ToastUtils.show("昵称不能为空");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(binding.inputEditText.getText().toString());
                }

                // The keyboard is hidden before cancel, so it is not left open after the dialog
                // closes.
                Utils.hideKeyboard(binding.inputEditText);
                cancel();
            }
        });

        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel2();
                }
                // The Cancel path uses the delayed hide helper, while OK hides the keyboard
                // directly on the edit box.
                Utils.hideKeyboardDelayed();
                cancel();
            }
        });

        // Sets the width to 375 dp, converted to pixels, by writing into the window's attributes
        // object.
        getWindow().getAttributes().width = Utils.dp2px(375.0F);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }

    public void showWithText(String text) {
        super.show();
        if (binding == null || binding.inputEditText == null) {
            return;
        }
        // Non-empty text replaces the current content and puts the cursor at its end. Null or
        // empty text leaves the existing content unchanged.
        if (!TextUtils.isEmpty(text)) {
            binding.inputEditText.setText(text);
            binding.inputEditText.setSelection(text.length());
        }
    }

    public InputDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }
}
