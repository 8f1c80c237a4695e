/*
 * Robolectric tests for the coin mall list and its paging, the goods detail page, and the exchange
 * form, which checks its fields and spends yaBi through Backend.store. The mall list loads pages
 * on the footer click and reloads on pull-to-refresh. A row opens the detail page, and the detail
 * page, once logged in, opens the exchange screen with the goods id. The h1500dp qualifier gives a
 * screen 1500dp tall so the list lays out enough rows to reach by getChildAt.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.activity.ExchangeActivity;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.MallDetailActivity;
import com.nornenix.activity.OffActivity;
import com.nornenix.model.Mall;
import com.nornenix.view.AutoListView;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The coin mall and the exchange. */
@Config(qualifiers = "h1500dp")
public class MallTest extends AppTestCase {

    @Test
    public void mallPagesGoodsAndOpensOne() {
        Activity mall = Robolectric.setupActivity(OffActivity.class);
        final AutoListView list = (AutoListView) mall.findViewById(R.id.list);
        // The first page lands asynchronously, so wait until rows beyond the header and footer
        // appear.
        waitFor(() -> list.getAdapter().getCount() > 2);
        assertEquals("牙币商城", text(mall, R.id.title));
        assertEquals(12, list.getAdapter().getCount()); // header, 10 goods, footer
        footer(list).performClick();
        // The footer loads the next page, adding two goods, and then reads as the last page.
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("种植牙代金券", ((Mall) list.getAdapter().getItem(12)).name);
        assertEquals("没有更多了", footer(list).getText().toString());

        // A pull reloads the first page from the store, so the renamed goods must show up.
        Backend.store.goods.get(0).name = "超软毛牙刷";
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Lets the list lay out and bind its rows before reading the child views.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) list.getChildAt(1).findViewById(R.id.mall_name);
        assertEquals("超软毛牙刷", name.getText().toString());
        assertEquals("5", ((TextView) list.getChildAt(1).findViewById(R.id.price)).getText().toString());
        assertEquals("洁齿用品", ((TextView) list.getChildAt(1).findViewById(R.id.mall_location)).getText().toString());

        // exchanging from the row needs a login
        list.getChildAt(1).findViewById(R.id.btn_exchange).performClick();
        // Logged out, the row's exchange button starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MallDetailActivity.class, next).setup().get();
        assertEquals("超软毛牙刷", text(detail, R.id.mall_name));
        assertEquals("5", text(detail, R.id.price));
        assertEquals("洁齿用品", text(detail, R.id.mall_location));
        // The description is shown with two leading full-width spaces.
        assertEquals("　　细软刷毛，保护牙龈。", text(detail, R.id.desc));
        // One child view for each of the goods' two pictures.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.pic_group)).getChildCount());

        // The login comes after the detail page is built, and the exchange tap still passes.
        login();
        detail.findViewById(R.id.exchange).performClick();
        Intent exchange = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // The detail page passes the goods id as the "gId" extra.
        assertEquals(1, exchange.getIntExtra("gId", -1));
    }

    /** A page of goods that fails to load ends the load, so a pull refreshes the list again. */
    @Test
    public void failedMallLoadEnds() throws Exception {
        Activity mall = Robolectric.setupActivity(OffActivity.class);
        AutoListView list = (AutoListView) mall.findViewById(R.id.list);
        // The helper returns the footer text once the failed load is over, which here is back to
        // the load-more label.
        assertEquals("加载更多", failLoadThenRefresh(list));
    }

    /** The exchange screen for the goods, as the mall opens it, with the seeded user (20 yaBi). */
    private static Activity openExchange(int gId) {
        // Log in first so the screen is built with the session.
        login();
        Intent intent = new Intent(NornenixApplication.getInstance(), ExchangeActivity.class);
        intent.putExtra("gId", gId);
        return Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
    }

    /**
     * Fills all three fields, then submits at once.
     */
    private static void fill(Activity exchange, String name, String tel, String address) {
        ((EditText) exchange.findViewById(R.id.input_user_name)).setText(name);
        ((EditText) exchange.findViewById(R.id.input_user_tel)).setText(tel);
        ((EditText) exchange.findViewById(R.id.input_user_add)).setText(address);
        exchange.findViewById(R.id.btn_exchange).performClick();
    }

    @Test
    public void exchangeChecksFieldsAndSpendsYaBi() {
        Activity exchange = openExchange(2); // 牙线, 10 yaBi
        assertEquals("兑换", text(exchange, R.id.title));
        // A name of only a space counts as empty.
        fill(exchange, " ", "13900139000", "北京市朝阳区1号");
        assertEquals("请输入收货人姓名", latestToast());
        fill(exchange, "张三", "12345", "北京市朝阳区1号");
        assertEquals("手机号码格式不正确", latestToast());
        // Neither rejected submit reached the store.
        assertTrue(Backend.store.exchanges.isEmpty());

        fill(exchange, "张三", "13900139000", "北京市朝阳区1号");
        // The exchange is saved asynchronously, and the screen finishes only on success.
        waitFor(exchange::isFinishing);
        assertEquals("兑换成功，我们会尽快为您寄出牙线", latestToast());
        // 20 yaBi minus 10 for the floss leaves 10. The 0 is the delta of the floating-point
        // compare.
        assertEquals(10, Backend.store.users.get(0).yaBi, 0);
        Store.Exchange order = Backend.store.exchanges.get(0);
        assertEquals(2, order.gId);
        assertEquals("张三", order.name);
        assertEquals("13900139000", order.phone);
        assertEquals("北京市朝阳区1号", order.address);
    }

    /** Too few yaBi: the server's message as a toast, the screen stays, nothing is spent. */
    @Test
    public void tooFewYaBiShowsServerMessageAndStays() {
        Activity exchange = openExchange(12); // 种植牙代金券, 500 yaBi
        fill(exchange, "张三", "13900139000", "北京市朝阳区1号");
        // The toast carries the server's text and arrives after the request, hence the wait.
        waitFor(() -> "牙币不足，兑换失败".equals(latestToast()));
        assertFalse(exchange.isFinishing());
        // The balance stays at 20 because the 500-yaBi goods cost more than the user has.
        assertEquals(20, Backend.store.users.get(0).yaBi, 0);
        assertTrue(Backend.store.exchanges.isEmpty());
    }
}
