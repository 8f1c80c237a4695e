/*
 * Collects a name, phone number and address and sends them with an item id as an exchange request.
 * create stores the id in the arguments and onCreate reads it back. The button runs exchange,
 * which checks the fields in order and sends the request only when all of them pass. A successful
 * reply with a message shows that message and leaves the screen.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class ExchangeFragment extends BaseFragment {

    @InjectView(R.id.input_user_name)
    public EditText mInputName;
    @InjectView(R.id.input_user_tel)
    public EditText mInputTel;
    @InjectView(R.id.input_user_add)
    public EditText mInputAdd;
    @InjectView(R.id.btn_exchange)
    public Button mBtnExchange;

    /**
     * Id of the item to exchange, read from the "gId" argument; it is 0 if the bundle lacks that
     * key.
     */
    private int gId;

    /**
     * Use this factory rather than the constructor, since onCreate leaves the screen when no
     * arguments are set.
     */
    public static ExchangeFragment create(int id) {
        Bundle args = new Bundle();
        args.putInt("gId", id);
        ExchangeFragment f = new ExchangeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            gId = args.getInt("gId");
        } else {
            // Without arguments there is no id to send, so the screen closes at once.
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_user_info, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_exchange);

        mBtnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchange();
            }
        });
    }

    private void exchange() {
        String name = mInputName.getText().toString().trim();
        String tel = mInputTel.getText().toString().trim();
        String add = mInputAdd.getText().toString().trim();
        // Only the first failing check is reported: with an empty name and a bad phone number,
        // only the name hint shows.
        if (StringUtils.isEmpty(name)) {
            showToast(R.string.hint_user_name);
        } else if (StringUtils.isEmpty(tel)) {
            showToast(R.string.hint_user_tel);
        } else if (!StringUtils.isMobile(tel)) {
            showToast(R.string.tip_phonenumber_error);
        } else if (StringUtils.isEmpty(add)) {
            showToast(R.string.hint_user_add);
        } else {
            showProgressDialog(R.string.tip_progressing);
            TaskController.getInstance().doExchange(
                    gId, name, tel, add, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            dismissProgressDialog();
                            try {
                                // checkCode gets no target type here; its result is used as a
                                // message, and an empty one leaves the form open.
                                String result = TaskController.checkCode(content, null);
                                if (StringUtils.isNotEmpty(result)) {
                                    showToast(result);
                                    // getActivity is null once the fragment is detached, so the
                                    // back press runs only while it is attached.
                                    if (getActivity() != null) getActivity().onBackPressed();
                                }
                            } catch (IOException e) {
                                // An IOException is only logged, with no toast.
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(R.string.error_fail);
                            }
                        }

                        @Override
                        public void onFailure(Throwable error, String content) {
                            dismissProgressDialog();
                        }
                    });
        }
    }
}
