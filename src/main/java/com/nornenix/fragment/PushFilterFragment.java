/*
 * Lets the current user pick one of their documents, then view and toggle the message filters
 * attached to it. onActivityCreated fills a popup menu with the user's document names, opened from
 * the option button, and loads the filters for the first document. mDid holds the selected
 * document's id and is shared by both network calls. getFilterList refills the adapter, and
 * setFilterStatus sends a filter id for mDid and reloads the list when the server returns a
 * non-empty message.
 */
package com.nornenix.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.MessageFilterAdapter;
import com.nornenix.adapter.UserMenuAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Document;
import com.nornenix.model.MessageFilter;
import com.nornenix.model.User;
import com.nornenix.utils.Logger;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.SystemUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 订阅信息预览页面
 *
 */
public class PushFilterFragment extends BaseFragment {

    // appTag
    private static final String TAG = PushFilterFragment.class.getSimpleName();

    // ButterKnife
    @InjectView(R.id.title_bar) public View mTitleBar;
    @InjectView(R.id.filter_list) public ListView mFilterList;

    // Var
    private User user;
    private MessageFilterAdapter mMessageFilterAdapter;
    /**
     * Id of the selected document; 0 until the first document or a menu choice sets it.
     */
    private int mDid;

    // UserMenu
    private View mUserMenu;
    private PopupWindow mUserMenuPop;
    /**
     * Updated on every layout pass and only logged.
     */
    private int mTitleHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_push_filter, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Title
        mTitle.setText(R.string.title_push_filter);

        // User
        user = NornenixApplication.getInstance().getCurrentUser();

        // UserMenu
        mUserMenu = getActivity().getLayoutInflater().inflate(R.layout.popwin_menu_user, null);
        final ListView userMenu = (ListView) mUserMenu.findViewById(R.id.user_menu);
        List<Document> docs = user.caseList;
        UserMenuAdapter adapter = new UserMenuAdapter();
        userMenu.setAdapter(adapter);
        // A null caseList leaves the menu empty.
        if (docs != null) {
        	for (Document doc : docs) {
        		adapter.add(doc.name);
        	}
        }

        mUserMenuPop = new PopupWindow(mUserMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is what lets outside touches dismiss the popup on older platform
        // versions.
        mUserMenuPop.setBackgroundDrawable(new BitmapDrawable());
        mUserMenuPop.setOutsideTouchable(true);
        mUserMenuPop.setFocusable(true);
        userMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Menu position is used as the caseList index because names were added in caseList
            	// order.
            	if (user.caseList != null && user.caseList.size() != 0) {
            		mDid = user.caseList.get(position).id;
            		getFilterList(mDid);
            	}            	
            	// The popup closes whether or not a document was selected.
            	mUserMenuPop.dismiss();
            }
        });

        ViewTreeObserver vto = mTitleBar.getViewTreeObserver();
        // The listener is never removed, so it fires on every later layout of the view tree.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        	@Override
        	public void onGlobalLayout() {
        		mTitleHeight = mTitleBar.getHeight();
        	}
		});
        mOption.setVisibility(View.VISIBLE);
        mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	View parent=getActivity().getWindow().getDecorView();
            	int[] location=new int[2];
            	parent.getLocationOnScreen(location);
            	Logger.d(TAG, "location[0] = " + location[0]);
            	Logger.d(TAG, "location[1] = " + location[1]);
            	Logger.d(TAG, "mTitleHeight = " + mTitleHeight);
            	
            	// x is the decor's screen left plus its width minus 10 px, so a decor at 0 and
            	// 1080 px wide requests 1070; y is 75 dip converted by dip2px.
            	mUserMenuPop.showAtLocation(parent, Gravity.NO_GRAVITY  , location[0] + parent.getWidth() - 10, SystemUtils.dip2px(getActivity(), 75.0F));
            }
        });

        // List
        mMessageFilterAdapter = new MessageFilterAdapter();
        mFilterList.setAdapter(mMessageFilterAdapter);

        // Data
        if (user.caseList != null && user.caseList.size() != 0) {
        	mDid = user.caseList.get(0).id;
        	getFilterList(mDid);
        }

        mFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageFilter messageFilter = mMessageFilterAdapter.getItem(position);
                // The filter's cId is sent together with the current mDid.
                setFilterStatus(messageFilter.cId);
            }
        });
    }

    /*
    * Network Methods...
    */
    private void getFilterList(int cusId) {
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doMessageFilterList(cusId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    List<MessageFilter> list = TaskController.checkCode(content, new TypeToken<List<MessageFilter>>() {
                    }.getType());
                    if (list != null) {
                        // Clearing first replaces the rows; a null result leaves the old rows in
                        // place.
                        mMessageFilterAdapter.clear();
                        mMessageFilterAdapter.addAll(list);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable e, String content) {
                dismissProgressDialog();
                // Unlike the document list screen, network failures here also show a failure
                // toast.
                showToast(R.string.error_fail);
            }
        });
    }

    private void setFilterStatus(int cId) {
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doMessageFilterSet(mDid, cId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    // With a null type checkCode returns the server's message as a String.
                    String msg = TaskController.checkCode(content, null);
                    // A null or empty message shows nothing and skips the reload.
                    if (StringUtils.isNotEmpty(msg)) {
                        showToast(msg);
                        // Reloading shows the changed status for the same document.
                        getFilterList(mDid);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable e, String content) {
                dismissProgressDialog();
                showToast(R.string.error_fail);
            }
        });
    }
}
