/*
 * Robolectric tests for MainActivity's tab bar, which sends logged-out users to login and users
 * with no document to the document list, and for the popup that switches documents on tabs 2 and
 * 4. They also cover the city and area popup that reloads the clinic list and how a recreated
 * activity behaves. The helpers tab, title and next all work on mMain, so open() or a direct
 * assignment must come first. Store changes and login() made after the activity is open still
 * count, because the gates check them when a tab is tapped.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.activity.OralDocumentListActivity;
import com.nornenix.model.City;
import com.nornenix.model.Clinic;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.view.AutoListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.Store;

/** The main screen's tabs behind their gate, the document menu, the area picker. */
public class MainTest extends AppTestCase {

    /**
     * The activity under test. It is null until open() or a test assigns it.
     */
    private MainActivity mMain;

    private MainActivity open() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        return mMain;
    }

    private void tab(int id) {
        mMain.findViewById(id).performClick();
    }

    private String title() {
        return ((TextView) mMain.findViewById(R.id.title)).getText().toString();
    }

    private String next() {
        // Removes and returns the next started intent, and fails with NullPointerException if
        // nothing was started.
        return shadowOf(mMain).getNextStartedActivity().getComponent().getClassName();
    }

    /** The popup the last tap opened, as the user sees it. */
    private static PopupWindow popup() {
        // Popups are tracked on the application's shadow, so this finds them whichever screen
        // opened them.
        return shadowOf(NornenixApplication.getInstance()).getLatestPopupWindow();
    }

    @Test
    public void tabsSwitchPagesBehindLoginAndDocumentGate() {
        open();
        // Push setup happens while the main screen is being created.
        assertTrue(PushManager.getInstance().isInitialized());
        RadioGroup tabs = (RadioGroup) mMain.findViewById(R.id.tab_group);

        // logged out: tabs 2 to 4 open the login screen and fall back to tab 1
        tab(R.id.tab_3);
        assertEquals(LoginActivity.class.getName(), next());
        assertEquals(R.id.tab_1, tabs.getCheckedRadioButtonId());
        assertEquals(0, mMain.mViewPager.getCurrentItem());
        // Tab 5 is not gated and opens even when logged out.
        tab(R.id.tab_5);
        assertEquals(4, mMain.mViewPager.getCurrentItem());
        assertEquals("设置", title());

        // logged in with a document: the page and its title
        login();
        tab(R.id.tab_3);
        assertEquals(2, mMain.mViewPager.getCurrentItem());
        assertEquals("我的病例", title());
        tab(R.id.tab_1);
        assertEquals(0, mMain.mViewPager.getCurrentItem());
        // Tab 1 hides the shared title and shows its own header instead.
        assertEquals(View.GONE, mMain.findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.tab).getVisibility());

        // logged in with no document: the document list
        Backend.store.documents.clear();
        login();
        tab(R.id.tab_4);
        assertEquals(OralDocumentListActivity.class.getName(), next());
        assertEquals(R.id.tab_1, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void documentMenuSwitchesPages2And4() {
        // 李四 is the default document; 张三 holds the mouth record and the advice
        Backend.store.documents.get(0).isMachine = 0;
        // The second document carries isMachine 1, so it becomes the default instead of the first.
        Backend.store.documents.add(new Gson().fromJson(
                "{\"id\":2,\"userId\":1,\"name\":\"李四\",\"isMachine\":1}", Store.Document.class));
        login();
        open();

        tab(R.id.tab_2);
        assertEquals("李四的口腔", title());
        mMain.findViewById(R.id.title_layer).performClick();
        ListView menu = (ListView) popup().getContentView().findViewById(R.id.user_menu);
        // The menu lists both documents, with the store's first document at position 0.
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("张三", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        // Picking an entry closes the popup and retitles the page right away, while the score
        // loads later.
        assertFalse(popup().isShowing());
        assertEquals("张三的口腔", title());
        final TextView score = (TextView) mMain.findViewById(R.id.title_score);
        waitFor(() -> "口腔综合得分：75".equals(score.getText().toString()));

        tab(R.id.tab_4);
        // The choice made on tab 2 does not carry over: tab 4 opens on the default document again.
        assertEquals("李四的医嘱", title());
        mMain.findViewById(R.id.title_layer).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.user_menu)).performItemClick(null, 0, 0);
        assertEquals("张三的医嘱", title());
        final AutoListView advice = (AutoListView) mMain.findViewById(R.id.yizhu_list);
        waitFor(() -> advice.getAdapter().getCount() > 2); // header, 张三's advice, footer
    }

    @Test
    public void areaPickerStoresAreaAndReloadsClinics() {
        // the default city the first start stored
        SharedPreferencesUtils.putString("KEY_LAST_CITY", new Gson().toJson(Backend.store.cities.get(0)));
        open();
        final AutoListView list = (AutoListView) mMain.findViewById(R.id.list);
        // The first list load gives 12 adapter rows for the stored city.
        waitFor(() -> list.getAdapter().getCount() == 12);
        TextView cityName = (TextView) mMain.findViewById(R.id.city_name);
        assertEquals("北京", cityName.getText().toString());

        mMain.findViewById(R.id.btn_city).performClick();
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        ListView group = (ListView) pop.getContentView().findViewById(R.id.city_group);
        ListView child = (ListView) pop.getContentView().findViewById(R.id.city_child);
        assertEquals(4, group.getAdapter().getCount()); // 全部城区 and 北京's three districts
        group.performItemClick(null, 1, 0);
        assertEquals(4, child.getAdapter().getCount()); // 全部商圈 and 朝阳区's three areas
        // Position 1 in the group list is the first district, and position 3 in its child list is
        // its third area.
        assertEquals("望京", ((City) child.getAdapter().getItem(3)).name);

        child.performItemClick(null, 3, 0);
        assertFalse(pop.isShowing());
        assertEquals("望京", cityName.getText().toString());
        // The picked area is saved as JSON under KEY_LAST_CHILD_CITY, as well as shown in the
        // button label.
        assertEquals("望京", JsonUtils.<City>fromJson(
                SharedPreferencesUtils.getString("KEY_LAST_CHILD_CITY", null), City.class).name);
        // The list is reloaded for the area, and position 1 holds its first clinic.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("望京口腔医院", ((Clinic) list.getAdapter().getItem(1)).clinicName);
    }

    @Test
    public void recreatedMainReloadsTheClinicsItShows() {
        SharedPreferencesUtils.putString("KEY_LAST_CITY", new Gson().toJson(Backend.store.cities.get(0)));
        // recreate() tears the activity down and builds a new instance, which mMain now holds. The
        // area pick must still refresh the new instance's list.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().recreate().get(); // e.g. a rotation
        final AutoListView list = (AutoListView) mMain.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 12);
        mMain.findViewById(R.id.btn_city).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.city_group)).performItemClick(null, 1, 0);
        ((ListView) popup().getContentView().findViewById(R.id.city_child)).performItemClick(null, 3, 0);
        waitFor(() -> list.getAdapter().getCount() == 4);
    }
}
