/*
 * Checks the coin screens against the server after 13 gold-coin exchanges made by direct calls.
 * The CoinFragment in MineActivity must show the gold and silver balances. CoinBillActivity pages
 * the gold expenses 12 at a time and reaches the 13th on load-more. The silver tab replaces the
 * expense list with incomes, which are paged the same way.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.CoinBillActivity;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.adapter.CoinBillAdapter;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** My coins (CoinFragment in MineActivity) and the coin bills (CoinBillActivity) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CoinFragmentTest extends BackendTest {

    @Test
    public void showsTheBalancesAndPagesThroughTheBills() throws IOException {
        loginDemoUser();
        // 13 exchanges of one gold coin: 13 gold expenses, one more than a page of 12
        for (int i = 0; i < 13; i++) {
            // The exchanges go straight to the server before any screen opens, so the first bill
            // load already sees all 13.
            call("user/bill/exchange", "{\"money\":\"1\"}", UserUtils.getInstance().getToken());
        }
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.recharge).performClick();
        // coins() gives null until the fragment is added, which is why the null check comes before
        // isVisible.
        Screens.waitUntil(() -> coins(mine) != null && coins(mine).isVisible());
        View coins = coins(mine).requireView();
        // the layout already shows 0: the balances are read once the server's answers are shown
        Screens.settle();
        // Balances are shown with two decimals.
        assertEquals("987.00", ((TextView) coins.findViewById(R.id.gold_number)).getText().toString());
        assertEquals("1800.00", ((TextView) coins.findViewById(R.id.sliver_number)).getText().toString());

        coins.findViewById(R.id.coin_bill).performClick();
        CoinBillActivity bills = (CoinBillActivity) Screens.follow(mine);
        CoinBillAdapter expenses = (CoinBillAdapter) ((RecyclerView) bills.findViewById(R.id.expandBillRv)).getAdapter();
        CoinBillAdapter incomes = (CoinBillAdapter) ((RecyclerView) bills.findViewById(R.id.incomeBillRv)).getAdapter();
        // The first page stops at 12 of the 13 expenses, and the income list stays empty on the
        // gold tab.
        Screens.waitUntil(() -> expenses.getData().size() == 12);
        assertEquals(0, incomes.getData().size());
        // the person scrolls to the end of the list
        expenses.getLoadMoreModule().loadMoreToLoading();
        Screens.waitUntil(() -> expenses.getData().size() == 13);
        // The 13th entry arrives from the second page; an exchange of "1" is recorded with cost
        // 100.
        assertEquals(11, expenses.getData().get(12).getOrderType());
        assertEquals(100, expenses.getData().get(12).getCost());

        // the silver tab: the 13 silver coins bought are income
        bills.findViewById(R.id.supportView).performClick();
        Screens.waitUntil(() -> incomes.getData().size() == 12);
        incomes.getLoadMoreModule().loadMoreToLoading();
        Screens.waitUntil(() -> incomes.getData().size() == 13);
        // the tab cleared the expenses; they are read once the silver expenses have been answered
        Screens.settle();
        assertEquals(0, expenses.getData().size());
    }

    /**
     * Scans the fragments MineActivity currently holds and gives null when no CoinFragment has
     * been added yet.
     */
    private static CoinFragment coins(MineActivity mine) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoinFragment) {
                return (CoinFragment) f;
            }
        }
        return null;
    }
}
