/*
 * Settings list whose rows map by position to actions: rows 0 to 2 need a signed-in user, row 3
 * clears the temp directory, and row 4 opens the about screen. Clearing deletes
 * Constants.TEMP_PATH recursively on the calling thread, then relies on mHandler, bound to the
 * main looper, to dismiss the progress dialog and show a result toast. isLogin sends the user to
 * the login screen when no current user exists.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.SettingAdapter;
import com.nornenix.base.Constants;
import com.nornenix.utils.UiUtils;

import java.io.File;

public class SettingFragment extends BaseNoTitleFragment {

    /**
     * Message codes read by mHandler; each message dismisses the progress dialog first, then
     * chooses the toast.
     */
    private static final int DELETE_ALL_FILES_FINISH = 0;
    private static final int DELETE_ALL_FILES_FAIL = 1;
    
    @InjectView(R.id.setting_list)
    public ListView mSettingList;
    
    private SettingAdapter mAdapter;
    
    /**
     * Bound explicitly to the main looper, so dialog dismissal and toasts run on the UI thread
     * whatever thread posts the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

                                 @Override
                                 public void handleMessage(Message msg) {
                                     dismissProgressDialog();
                                     if (msg.what == DELETE_ALL_FILES_FINISH) {
                                         showToast(R.string.toast_clear_temp_success);
                                     } else if (msg.what == DELETE_ALL_FILES_FAIL) {
                                         showToast(R.string.toast_clear_temp_fail);
                                     }
                                 }
                             };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new SettingAdapter();
        mSettingList.setAdapter(mAdapter);
        mSettingList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position above 4 falls to default and does nothing.
                switch (position) {
                    case 0:
                        if (isLogin()) {
                            UiUtils.showBaseInfoActivity(getActivity());
                        }
                        break;
                    case 1:
                        if (isLogin()) {
                            UiUtils.showOralDocumentListActivity(getActivity());
                        }
                        break;
                    case 2:
                        if (isLogin()) {
                            UiUtils.showBalanceActivity(getActivity());
                        }
                        break;
                    case 3: // 清除缓存
                        showProgressDialog(R.string.tip_progressing);
                        deleteAllFile(new File(Constants.TEMP_PATH));
                        // The finish message is delayed by 3000 ms, so the dialog stays up about
                        // three seconds after deletion returns, even when deletion was quick.
                        mHandler.sendEmptyMessageDelayed(DELETE_ALL_FILES_FINISH, 3000);
                        break;
                    case 4:
                        UiUtils.showAboutActivity(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Works depth-first: every child is deleted before its directory, since delete() does not
     * remove a directory that still has entries.
     */
    private void deleteAllFile(File file) {
        if (!file.exists()) {
            // When the path does not exist there is nothing to delete, so FINISH is posted right
            // away.
            mHandler.sendEmptyMessage(DELETE_ALL_FILES_FINISH);
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // listFiles() returns null when the directory cannot be listed; that case and an empty
            // directory both go straight to deleting the directory itself.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                deleteAllFile(f);
            }
            file.delete();
        }
    }
    
    /**
     * When getCurrentUser() returns null, this opens the login screen and returns false, so callers
     * simply skip their action.
     */
    private boolean isLogin() {
        boolean isLogin = true;
        if (NornenixApplication.getInstance().getCurrentUser() == null) {
            UiUtils.showLoginActivity(getActivity(), false);
            isLogin = false;
        }
        return isLogin;
    }
}
