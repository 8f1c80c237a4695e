/*
 * Hosts five pages in a ViewPager driven by a bottom radio group. A title bar changes per page, a
 * city picker popup belongs to page 0, and a per-case chooser popup opens on pages 1 and 3.
 * onCreate binds the views, starts the push SDK and a version check, builds or reuses the five
 * fragments, and links the radio group and pager in both directions. onResume rebuilds the case
 * chooser from the signed-in user and refreshes the city label. The chosen city is read from
 * shared preferences under KEY_LAST_CITY and KEY_LAST_CHILD_CITY, and every city change asks the
 * clinic fragment to refresh.
 */
package com.nornenix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.igexin.sdk.PushManager;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.CityAdapter;
import com.nornenix.adapter.UserMenuAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.fragment.BaseNoTitleFragment;
import com.nornenix.fragment.CaseFragment;
import com.nornenix.fragment.ClinicFragment;
import com.nornenix.fragment.KouQiangFragment;
import com.nornenix.fragment.SettingFragment;
import com.nornenix.fragment.YizhuFragment;
import com.nornenix.model.City;
import com.nornenix.model.Document;
import com.nornenix.model.Update;
import com.nornenix.model.User;
import com.nornenix.update.UpdateService;
import com.nornenix.utils.AppInfoUtils;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.SystemUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.MainViewPager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能 主界面
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Request code used when starting CityPickerActivity; onActivityResult handles only results
     * that carry it.
     */
    public static final int REQUEST_CODE_CITY = 1001;

    @InjectView(R.id.view_pager) public MainViewPager mViewPager;
    @InjectView(R.id.tab_group) public RadioGroup mTabGroup;
    @InjectView(R.id.tab) public RadioGroup mRgTab;

    @InjectView(R.id.title_layer) public View mTitleLayer;
    @InjectView(R.id.title) public TextView mTitle;
    @InjectView(R.id.down_arrow) public ImageView mDownArrow;
    @InjectView(R.id.btn_back) public ImageButton mBtnBack;
    @InjectView(R.id.btn_city) public View mBtnCityPick;
    @InjectView(R.id.city_name) public TextView mCityName;
    @InjectView(R.id.iv_area) public ImageView mArea;//地区图标
    @InjectView(R.id.btn_option) public ImageButton mOption;

    public View mBtnSwitchCity;
    public ListView mCityGroup;
    public ListView mCityChild;
    /**
     * Updated from the title bar's height on every global layout pass; it is only logged when the
     * case chooser opens.
     */
    private int mTitleHeight;

    /**
     * Index of the selected page, from 0 to 4, and written only by onPageSelected. The title click
     * and the case chooser read it to tell page 1 from page 3.
     */
    public int mIndex = 0;

    /**
     * Case chooser content and its popup, rebuilt in each onResume while a user is signed in; both
     * stay null until the first such resume.
     */
    private View mUserMenu;
    private PopupWindow mUserMenuPop;
    private int mUserMenuPopWidth;

    /**
     * City picker popup, created once in initCityPicker and never replaced.
     */
    private PopupWindow mCityPop;
    private CityAdapter mCityGroupAdapter;
    private CityAdapter mCityChildAdapter;
    /**
     * City whose items fill the picker lists. It is set from the saved KEY_LAST_CITY value or from
     * the CityPickerActivity result, and stays null until one of those supplies a value.
     */
    private City mDefaultCity;
    private String mUpdateUrl;

    /**
     * Each holds a document name plus a fixed suffix. onPageSelected shows it instead of the
     * default tab title when it is not empty.
     */
    private String mTempKouqiangTitle;//由于在口腔也会切换标题 所以需要缓存
    private String mTempYizhuTitle;//由于在医嘱也会切换标题 所以需要缓存
    /**
     * Read from the KEY_FROM_BALANCE intent extra in onCreate; when true the pager starts on page
     * 4.
     */
    private boolean isFromBalancePage = false;

    public boolean isFromBalancePage() {
        return isFromBalancePage;
    }

    //Fragment宿主
    private ClinicFragment mClinicFragment;
    /**
     * Created in onCreate and handed to the pager by getItem. The city and case callbacks call
     * into the clinic, KouQiang and Yizhu fragments through these fields, so the fields must be
     * the instances the pager displays.
     */
    private KouQiangFragment mKouQiangFragment;
    private CaseFragment mCaseFragment;
    private YizhuFragment mYizhuFragment;
    private SettingFragment mSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        // Must follow setContentView, because the injector throws if any of the eleven bound ids
        // is missing from act_main.
        ButterKnife.inject(this);

        getSupportActionBar().hide();
        // 注册第三方推送服务
        PushManager.getInstance().initialize(getApplicationContext());

        mBtnBack.setVisibility(View.GONE);
        final View titleView = findViewById(R.id.title_bar);
        ViewTreeObserver vto = titleView.getViewTreeObserver();
        // The listener is never removed, so mTitleHeight follows the title bar through every later
        // layout pass.
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleHeight = titleView.getHeight();
            }
        });

        checkUpdate();

        mOption.setVisibility(View.GONE);
        mTitleLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only on pages 1 and 3, and only for a signed-in user. With
                // NO_GRAVITY the offsets are taken from the screen origin: on a 1080-pixel-wide
                // screen, x = 540 - 102 = 438, and y is 75 dp converted to pixels.
                if (mIndex == 1 || mIndex == 3) {
                    if (NornenixApplication.getInstance().getCurrentUser() != null) {
                        View parent = getWindow().getDecorView();
                        int[] location = new int[2];
                        parent.getLocationOnScreen(location);
                        Logger.d(TAG, "location[0] = " + location[0]);
                        Logger.d(TAG, "location[1] = " + location[1]);
                        Logger.d(TAG, "mTitleHeight = " + mTitleHeight);
                        mUserMenuPop.showAtLocation(parent, Gravity.NO_GRAVITY, Constants.SCREEN_WIDTH / 2 - 102,
                                SystemUtils.dip2px(MainActivity.this, 75));
                    }
                }
            }
        });
        // Page 0 starts with the text title hidden and mRgTab shown, the same state
        // onPageSelected(0) sets.
        setTitleString(Res.getString(R.string.title_tab_1));// 设置默认Tab标题
        setTitleVisible(false);


        mClinicFragment = new ClinicFragment();
        mKouQiangFragment = new KouQiangFragment();
        mCaseFragment = new CaseFragment();
        mYizhuFragment = new YizhuFragment();
        mSettingFragment = new SettingFragment();
        // Recreated, the fragment manager has restored the pages itself and getItem is not called
        // for them: the fields must point at those pages.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ClinicFragment) {
                mClinicFragment = (ClinicFragment) f;
            } else if (f instanceof KouQiangFragment) {
                mKouQiangFragment = (KouQiangFragment) f;
            } else if (f instanceof CaseFragment) {
                mCaseFragment = (CaseFragment) f;
            } else if (f instanceof YizhuFragment) {
                mYizhuFragment = (YizhuFragment) f;
            } else if (f instanceof SettingFragment) {
                mSettingFragment = (SettingFragment) f;
            }
        }

        // 底部5个Tab
        mViewPager.setOffscreenPageLimit(5);
        // A limit of 5 covers all four other pages, so none of the fragments is torn down when the
        // user switches tabs.
        mViewPager.setAdapter(new MainPageFragmentPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        mTabGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tabs 2 to 4 need a signed-in user with at least one case. Without a user the
                // login screen opens; with no cases the document list opens. Either way the check
                // jumps back to tab_1, which re-enters this listener and moves the pager to page
                // 0. setCurrentItem triggers onPageSelected, which checks the matching tab again.
                // The loop stops because RadioGroup.check returns early when the id is already
                // checked.
                User user = NornenixApplication.getInstance().getCurrentUser();
                switch (checkedId) {
                    case R.id.tab_1:
                        mViewPager.setCurrentItem(0);
                        break;

                    case R.id.tab_2://必须得登录+绑定用户之后才能跳转
                        if (NornenixApplication.getInstance().getCurrentUser() == null) {
                            UiUtils.showLoginActivity(MainActivity.this, true);
                            mTabGroup.check(R.id.tab_1);
                        } else {
                            if (user != null) {
                                if (user.caseList == null || user.caseList.size() == 0) {
                                    UiUtils.showOralDocumentListActivity(MainActivity.this);
                                    mTabGroup.check(R.id.tab_1);
                                } else {
                                    mViewPager.setCurrentItem(1);
                                }
                            }
                        }
                        break;

                    case R.id.tab_3:
                        if (NornenixApplication.getInstance().getCurrentUser() == null) {
                            UiUtils.showLoginActivity(MainActivity.this, true);
                            mTabGroup.check(R.id.tab_1);
                        } else {
                            if (user != null) {
                                if (user.caseList == null || user.caseList.size() == 0) {
                                    UiUtils.showOralDocumentListActivity(MainActivity.this);
                                    mTabGroup.check(R.id.tab_1);
                                } else {
                                    mViewPager.setCurrentItem(2);
                                }
                            }
                        }
                        break;

                    case R.id.tab_4:
                        if (NornenixApplication.getInstance().getCurrentUser() == null) {
                            UiUtils.showLoginActivity(MainActivity.this, true);
                            mTabGroup.check(R.id.tab_1);
                        } else {
                            if (user != null) {
                                if (user.caseList == null || user.caseList.size() == 0) {
                                    UiUtils.showOralDocumentListActivity(MainActivity.this);
                                    mTabGroup.check(R.id.tab_1);
                                } else {
                                    mViewPager.setCurrentItem(3);
                                }
                            }
                        }
                        break;

                    case R.id.tab_5:
                        mViewPager.setCurrentItem(4);
                        break;
                }
            }
        });

        initCityPicker();

        // Intent extras choose the start page. KEY_FROM_BALANCE takes precedence and opens page 4;
        // otherwise KEY_FROM_KOUQIANG opens page 0. With neither extra the pager stays on its
        // first page.
        Intent intent = getIntent();
        if(intent != null){
            this.isFromBalancePage = intent.getBooleanExtra("KEY_FROM_BALANCE", false);
            if(this.isFromBalancePage){
                mViewPager.setCurrentItem(4);
            } else {
                boolean isFromKouqiangPage = intent.getBooleanExtra("KEY_FROM_KOUQIANG", false);
                if(isFromKouqiangPage){
                    mViewPager.setCurrentItem(0);
                }
            }
        }

    }

    public void setTitleString(String title) {
        // Null-safe so callers can set the title before or after binding.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * Shows either the text title or the mRgTab group, never both at once.
     */
    public void setTitleVisible(boolean visible) {
        mTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRgTab.setVisibility(!visible ? View.VISIBLE: View.GONE);
    }

    public RadioGroup getTab(){
        return mRgTab;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The chooser popup and its adapter are rebuilt on every resume, so the list follows the
        // user's current caseList. When no user is signed in, the fields keep whatever an earlier
        // resume built.
        User user = NornenixApplication.getInstance().getCurrentUser();
        if (user != null) {
            mUserMenu = getLayoutInflater().inflate(R.layout.popwin_menu_user, null);

            ListView userMenu = (ListView) mUserMenu.findViewById(R.id.user_menu);
            List<Document> docs = user.caseList;
            final UserMenuAdapter adapter = new UserMenuAdapter();
            userMenu.setAdapter(adapter);
            if (docs != null) {
                for (Document doc : docs) {
                    adapter.add(doc.name);
                }
            }

            mUserMenuPop = new PopupWindow(mUserMenu, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mUserMenuPop.setBackgroundDrawable(new BitmapDrawable());
            mUserMenuPop.setOutsideTouchable(true);
            mUserMenuPop.setFocusable(true);
            userMenu.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes user.caseList directly, which works because the adapter
                    // received one name per document in the same order.
                    User user = NornenixApplication.getInstance().getCurrentUser();
                    // On page 1 the KouQiang fragment loads the chosen document. On page 3 the
                    // Yizhu fragment records the document in mDid and loads its first page,
                    // starting at 0 with DEFAULT_PAGE_SIZE items. The new title is cached so
                    // onPageSelected can restore it later.
                    if (mIndex == 1) {
                        mTempKouqiangTitle = user.caseList.get(position).name + "的口腔";
                        setTitleString(mTempKouqiangTitle);
                        mKouQiangFragment.getInfo(user.caseList.get(position).id);
                    } else if (mIndex == 3) {
                        mTempYizhuTitle = user.caseList.get(position).name + "的医嘱";
                        setTitleString(mTempYizhuTitle);
                        mYizhuFragment.mDid = user.caseList.get(position).id;
                        mYizhuFragment.getTask(user.caseList.get(position).id, 0, Constants.DEFAULT_PAGE_SIZE, false);
                    }
                    if (mUserMenuPop != null && mUserMenuPop.isShowing()) {
                        mUserMenuPop.dismiss();
                    }
                }
            });
        }

        // The default name is the first document with defaultUser 1, else the first document. For
        // example, cases A(0), B(1) give B的口腔, and cases A(0), C(0) give A的口腔. With no cases the
        // cached titles keep their previous values.
        if (user != null && user.caseList != null && user.caseList.size() != 0) {
            String username = null;
            for (Document document : user.caseList) {
                if (document.defaultUser == 1) {
                    username = document.name;
                    break;
                }
            }
            if (username == null) {
                username = user.caseList.get(0).name;
            }

            mTempKouqiangTitle = username + "的口腔";
            mTempYizhuTitle = username + "的医嘱";
        }

        // Only page 0 shows the city label. A saved child city takes priority over the
        // application's default city. Types 0 and 1 are the whole-city entries built by the picker
        // and show their parent name; any other type shows its own name. With no city at all, the
        // default_city string is shown.
        if (mIndex == 0) {// 更新城市名称显示
            String cache = null;
            cache = SharedPreferencesUtils.getString("KEY_LAST_CHILD_CITY", null);
            City city = null;

            if (StringUtils.isNotEmpty(cache)) {
                city = JsonUtils.fromJson(cache, City.class);
            } else {
                city = NornenixApplication.getInstance().getDefaultCity();
            }
            String address = null;
            if (city == null) {
                address = Res.getString(R.string.default_city);
            } else if (1 == city.type || 0 == city.type) {
                address = city.parent;
            } else {
                address = city.name;
            }
            mCityName.setText(address);
        }
    }

    /**
     * 检查更新，如版本过期则提示更新<br/>
     */
    private void checkUpdate() {
        // The response's result field is parsed as an Update. A dialog appears only when that
        // version is above the installed version code, for example installed 12 and server 13. A
        // JSONException is printed, and no dialog appears.
        TaskController.getInstance().doCheckVersion(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    final JSONObject jsonObject = new JSONObject(jsonStr);
                    final Update update = JsonUtils.fromJson(jsonObject.getString("result"), Update.class);

                    if (update != null && AppInfoUtils.getVersionCode() < update.version) {
                        mUpdateUrl = update.downLoadUrl;

                        Builder b = new AlertDialog.Builder(MainActivity.this);
                        b.setTitle("发现新版本:" + update.version);
                        b.setMessage(update.description);
                        b.setPositiveButton("现在去升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startUpdate();
                            }
                        });
                        // When force is not 0 there is no cancel button, and setCancelable(false)
                        // blocks the back key. Upgrading is then the only way to close the dialog.
                        if (update.force == 0) {
                            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        b.setCancelable(false);
                        b.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 启动升级下载 */
    private void startUpdate() {
        // Passes mUpdateUrl, set by the version check just before this dialog could be shown, to
        // UpdateService along with category 1 and the temp path. The service is started through
        // the application instance rather than this activity.
        Logger.e("UpdateUtil", "start update");
        Intent intent = new Intent(MainActivity.this, UpdateService.class);
        intent.putExtra("category", 1);
        intent.putExtra("url", mUpdateUrl);
        intent.putExtra("path", Constants.TEMP_PATH);
        NornenixApplication.getInstance().startService(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result from the city picker that carries a non-empty KEY_LAST_CITY
        // extra. The new city rebuilds both picker lists, and the clinic fragment reloads. super
        // runs for every result.
        if (data != null && Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_CITY == requestCode) {
                String cache = data.getStringExtra("KEY_LAST_CITY");
                if (StringUtils.isNotEmpty(cache)) {
                    mDefaultCity = JsonUtils.fromJson(cache, City.class);
                    updateCity();
                    mClinicFragment.onRefresh();// 刷新界面信息
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the popup once, with a group list and a child list. A tap on a group row fills the
     * child list, and a tap on a child row saves that choice.
     */
    private void initCityPicker() {
        View cityView = getLayoutInflater().inflate(R.layout.city_picker, null);
        mCityGroup = (ListView) cityView.findViewById(R.id.city_group);
        mCityChild = (ListView) cityView.findViewById(R.id.city_child);
        mBtnSwitchCity = cityView.findViewById(R.id.btn_switch_city);
        mBtnSwitchCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, CityPickerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CITY);
                mCityPop.dismiss();
            }
        });

        mCityPop = new PopupWindow(cityView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mCityPop.setBackgroundDrawable(new BitmapDrawable());
        mCityPop.setOutsideTouchable(true);
        mCityPop.setFocusable(true);

        mCityGroupAdapter = new CityAdapter(CityAdapter.TYPE_GROUP);
        mCityGroup.setAdapter(mCityGroupAdapter);
        mCityChildAdapter = new CityAdapter(CityAdapter.TYPE_CHILD);
        mCityChild.setAdapter(mCityChildAdapter);
        mCityGroup.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Tapping the already selected group row does nothing. The group adapter is filled
                // only by updateCity, so mDefaultCity is set whenever a row exists. Row 0 is the
                // whole-city entry and gets one type-0 child. Row n maps to mDefaultCity.items[n -
                // 1] and also clears the saved child choice. For items [X, Y], tapping row 2 lists
                // a type-0 entry for Y followed by Y's items.
                if (mCityGroupAdapter.getSelected() != position) {
                    mCityGroupAdapter.updatePosition(position);

                    if (position == 0) {
                        ArrayList<City> chengquShangquanList = new ArrayList<City>(1);
                        City chengquShangquan = new City();
                        chengquShangquan.type = 0;
                        chengquShangquan.parent = mDefaultCity.name;
                        chengquShangquanList.add(chengquShangquan);

                        mCityChildAdapter.updateCity(chengquShangquanList);
                    } else {
                        SharedPreferencesUtils.remove("KEY_LAST_CHILD_CITY");
                        City city = mDefaultCity.items.get(position - 1);
                        ArrayList<City> list = new ArrayList<City>(city.items.size() + 1);
                        City chengquShangquan = new City();
                        chengquShangquan.type = 0;
                        chengquShangquan.parent = city.name;
                        list.add(chengquShangquan);
                        list.addAll(city.items);
                        mCityChildAdapter.updateCity(list);
                    }
                }
            }
        });
        mCityChild.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen child is saved as JSON. The label changes when the dismiss listener
                // reads it back.
                SharedPreferencesUtils.putString("KEY_LAST_CHILD_CITY",
                        JsonUtils.toJson(mCityChildAdapter.getItem(position)));
                mClinicFragment.onRefresh();// 刷新界面信息
                mCityPop.dismiss();
            }
        });

        // A saved city fills the lists at start-up. Without one, they stay empty until the picker
        // activity returns a city.
        String city = SharedPreferencesUtils.getString("KEY_LAST_CITY", null);
        if (StringUtils.isNotEmpty(city)) {
            mDefaultCity = JsonUtils.fromJson(city, City.class);
            updateCity();
        }

        // Starts with the popup closed, the picker button visible and the arrow pointing down,
        // which is the state page 0 expects.
        hideCityPicker();
        showCityPickerButton();
        mArea.setImageResource(R.drawable.qy_down);

        // Uses the same label rule as onResume and runs on every dismissal, including the one
        // triggered by the switch-city button.
        mCityPop.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mArea.setImageResource(R.drawable.qy_down);
                {// 更新城市名称显示
                    String cache = null;
                    cache = SharedPreferencesUtils.getString("KEY_LAST_CHILD_CITY", null);
                    City city = null;
                    if (StringUtils.isNotEmpty(cache)) {
                        city = JsonUtils.fromJson(cache, City.class);
                    } else {
                        city = NornenixApplication.getInstance().getDefaultCity();
                    }
                    String address = null;
                    if (city == null) {
                        address = Res.getString(R.string.default_city);
                    } else if (1 == city.type || 0 == city.type) {
                        address = city.parent;
                    } else {
                        address = city.name;
                    }
                    mCityName.setText(address);
                }
            }
        });

        // Toggles the popup; the arrow icon follows, set up in showCityPicker and down in the
        // dismiss listener.
        mBtnCityPick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPop.isShowing()) {
                    hideCityPicker();
                } else {
                    showCityPicker();
                }
            }
        });
    }

    /**
     * Rebuilds both lists from mDefaultCity, which must be non-null. The group list gets a type-1
     * whole-city entry followed by every item of the city. The child list starts with just the
     * type-0 全部商圈 entry. For example, a city with 3 items gives 4 group rows and 1 child row.
     */
    private void updateCity() {
        mCityName.setText(mDefaultCity.name);
        if (mCityGroupAdapter != null && mCityGroupAdapter.getCount() > 0) {
            mCityGroupAdapter.clear();
        }

        if (mCityChildAdapter != null && mCityChildAdapter.getCount() > 0) {
            mCityChildAdapter.clear();
        }

        ArrayList<City> groupList = new ArrayList<City>(mDefaultCity.items.size() + 1);

        City chengqu = new City();
        chengqu.type = 1;
        chengqu.parent = mDefaultCity.name;

        City chengquShangquan = new City();
        chengquShangquan.type = 0;
        chengquShangquan.name = "全部商圈";
        chengquShangquan.parent = mDefaultCity.name;
        chengqu.items = new ArrayList<City>(1);
        chengqu.items.add(chengquShangquan);
        groupList.add(chengqu);

        groupList.addAll(mDefaultCity.items);
        mCityGroupAdapter.updateCity(groupList);

        ArrayList<City> childList = new ArrayList<City>(1);
        childList.add(chengquShangquan);
        mCityChildAdapter.updateCity(childList);
    }

    private void showCityPicker() {
        View parent = getWindow().getDecorView();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Uses the same screen offsets as the case chooser and turns the arrow icon up.
        mCityPop.showAtLocation(parent, Gravity.NO_GRAVITY, Constants.SCREEN_WIDTH / 2 - 102,
                SystemUtils.dip2px(this, 75));
        mArea.setImageResource(R.drawable.qy_up);
    }

    private void hideCityPicker() {
        // Guarded so that calling it while the popup is closed does not fire the dismiss listener.
        if (mCityPop.isShowing()) {
            mCityPop.dismiss();
        }
    }

    private void showCityPickerButton() {
        mBtnCityPick.setVisibility(View.VISIBLE);
    }

    private void hideCityPickerButton() {
        mBtnCityPick.setVisibility(View.GONE);
    }

    /**
     * The page listener is the only writer of mIndex. For each page it sets the checked tab,
     * whether the text title or mRgTab shows, the title text and the down arrow. The arrow appears
     * only on pages 1 and 3, where the title opens the case chooser. The city button appears only
     * on page 0.
     */
    private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mIndex = position;
            if (position == 0) {
                showCityPickerButton();
            } else {
                hideCityPickerButton();
            }

            switch (position) {
                case 0:
                    mTabGroup.check(R.id.tab_1);
                    setTitleVisible(false);
                    setTitleString(Res.getString(R.string.title_tab_1));
                    mDownArrow.setVisibility(View.GONE);
                    break;

                case 1:
                    mTabGroup.check(R.id.tab_2);
                    setTitleVisible(true);
                    // A cached per-case title wins over the tab's default string.
                    if (StringUtils.isNotEmpty(mTempKouqiangTitle)) {
                        setTitleString(mTempKouqiangTitle);
                    } else {
                        setTitleString(Res.getString(R.string.title_tab_2));
                    }
                    mDownArrow.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    mTabGroup.check(R.id.tab_3);
                    setTitleVisible(true);
                    setTitleString(Res.getString(R.string.title_tab_3));
                    mDownArrow.setVisibility(View.GONE);
                    break;

                case 3:
                    mTabGroup.check(R.id.tab_4);
                    setTitleVisible(true);
                    if (StringUtils.isNotEmpty(mTempYizhuTitle)) {
                        setTitleString(mTempYizhuTitle);
                    } else {
                        setTitleString(Res.getString(R.string.title_tab_4));
                    }
                    mDownArrow.setVisibility(View.VISIBLE);
                    break;

                case 4:
                    mTabGroup.check(R.id.tab_5);
                    setTitleVisible(true);
                    setTitleString(Res.getString(R.string.title_tab_5));
                    mDownArrow.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * @功能 底部Tab页的Fragment适配器
     */
    public class MainPageFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Hands out the fragment fields chosen in onCreate, so any page the fragment manager
         * creates is the same object the activity later calls into.
         */
        public MainPageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at five to match the five tab buttons; getItem throws for any position outside
            // 0 to 4.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            BaseNoTitleFragment fragment = null;

            switch (position) {
                case 0:
                    fragment = mClinicFragment;
                    break;
                case 1:
                    fragment = mKouQiangFragment;
                    break;
                case 2:
                    fragment = mCaseFragment;
                    break;
                case 3:
                    fragment = mYizhuFragment;
                    break;
                case 4:
                    fragment = mSettingFragment;
                    break;
                default:
                    throw new IllegalArgumentException(String.format("TennisFragmentPageAdapter get fragment " +
                            "error position %d", position));
            }
            return fragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }
    }

}
