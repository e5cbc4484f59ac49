/*
 * Shows a table inside a ScrollView. processLogic builds a list of Content entries and gives
 * TableLayout an adapter over that list together with the six labels in name. setListener keeps
 * the ScrollView from taking gestures that land on the table. Content holds six strings and
 * returns them as an array for the adapter. View fields are bound in onCreateView and released in
 * onDestroyView.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.UpkeepShisuanPresenter;
import com.velsabex.qichetong.tablelayout.TableAdapter;
import com.velsabex.qichetong.tablelayout.TableLayout;
import com.velsabex.qichetong.view.UpkeepShisuanView;

import java.util.ArrayList;
import java.util.List;

public class UpkeepShisuanFragment extends BaseMvpFragment<UpkeepShisuanPresenter> implements UpkeepShisuanView {


    @BindView(R.id.main_table)
    TableLayout mainTable;
    Unbinder unbinder;
    @BindView(R.id.shisuan_scrollview)
    ScrollView shisuanScrollview;
    /**
     * Six labels, one for each of the six strings that Content.toArray returns.
     */
    private String[] name = {"上次更换", "当前应换", "试选", "机油检测", "轮胎检测", "车内装饰"};

    @Override
    protected UpkeepShisuanPresenter createPresenter() {
        return new UpkeepShisuanPresenter(this);
    }

    public static UpkeepShisuanFragment newInstance(String code) {
        UpkeepShisuanFragment fragment = new UpkeepShisuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.upkeep_shisuan_layout, null);

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * The adapter reads this list on each call rather than a copy, so later changes to it reach
     * the table on the next adapter call.
     */
    private List<Content> contentList;

    @Override
    protected void processLogic() {

        // Five entries are added, so getColumnCount reports 5 and each getColumnContent call gives
        // six strings.
        contentList = new ArrayList<>();
        contentList.add(new Content("","","","","","" ));
        contentList.add(new Content("","","","","","" ));
        contentList.add(new Content("","","","","","" ));
        contentList.add(new Content("","","","","","" ));
        contentList.add(new Content("","","","","","" ));



        // Passing name together with the adapter pairs the six labels with the six values of each
        // entry.
        mainTable.setAdapter(new TableAdapter() {
            @Override
            public int getColumnCount() {
                return contentList.size();
            }

            @Override
            public String[] getColumnContent(int position) {
                return contentList.get(position).toArray();
            }
        }, name);

    }

    @Override
    protected void setListener() {
        // Runs on every touch of the table. It steers whether the enclosing ScrollView may
        // intercept the gesture.
        mainTable.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // From the first touch, the ScrollView is asked not to intercept, so vertical
                    // drags on the table are not taken over as page scrolls.
                    case MotionEvent.ACTION_DOWN:
                        shisuanScrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        shisuanScrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        shisuanScrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // On a cancelled gesture, interception is allowed again, so the ScrollView
                        // can scroll normally.
                        shisuanScrollview.requestDisallowInterceptTouchEvent(false);
                        break;

                }
                // Returning false leaves the event unconsumed, so the table still runs its own
                // touch handling.
                return false;
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has created the view, so mainTable and shisuanScrollview are null
        // until here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * A fixed six-field record whose only output is toArray.
     */
    public static class Content {
        private String name1;
        private String name2;
        private String name3;
        private String name4;
        private String name5;
        private String name6;

        public Content(String name1, String name2, String name3, String name4, String name5, String name6) {
            this.name1 = name1;
            this.name2 = name2;
            this.name3 = name3;
            this.name4 = name4;
            this.name5 = name5;
            this.name6 = name6;
        }

        /**
         * The array order is name1 to name6, lined up with the six labels in name.
         */
        public String[] toArray() {
            return new String[]{name1, name2, name3, name4, name5, name6};
        }
    }
}
