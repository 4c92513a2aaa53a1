/*
 * Shows a five-page onboarding dialog. A ViewPager holds the image, title and description pages, a
 * row of dots marks the current page, and a text button advances through them. Both swipes and
 * button taps end in onPageSelected, which calls updatePage to recolor the dots and switch the
 * button text between next and confirm. On the last page the button removes the page listener and
 * dismisses the dialog. Back removes the listener as well if it closes the dialog.
 */
package kr.obdafen.bandi.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kr.obdafen.bandi.R;

public class OnboardingDialog extends Dialog {

    private Context context;

    private ViewPager viewPager;
    private TextView titleText;
    /**
     * Holds five ImageViews, where index i is the dot for page i. updatePage reads them by index,
     * so they must exist before its first call.
     */
    private ArrayList indicatorDots;

    // Starts out of range so that the first updatePage(0) call takes effect.
    private int currentPage = 5;

    /**
     * Despite its name, this listener is attached to titleText, and the id check accepts only that
     * view.
     */
    private View.OnClickListener dotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == titleText.getId()) {
                // On pages 0 to 3 it only moves the pager. The resulting onPageSelected then
                // updates the dots and the text.
                if (OnboardingDialog.this.currentPage < 4) {
                    OnboardingDialog.this.viewPager.setCurrentItem(OnboardingDialog.this.currentPage + 1);
                } else {
                    // On the last page the page listener is removed before dismissing, matching
                    // the cleanup in onBackPressed.
                    OnboardingDialog.this.viewPager.removeOnPageChangeListener(OnboardingDialog.this.pageChangeListener);
                    OnboardingDialog.this.dismiss();
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pageIndex) {
            updatePage(pageIndex);
        }
    };

    public OnboardingDialog(Context context) {
        super(context, R.style.OnboardingDialog);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes the dialog only when it is cancelable; then the page listener is dropped
        // here just as on the confirm click.
        if (!isShowing()) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onboarding);

        LinearLayout indicator = (LinearLayout) findViewById(R.id.indicator);

        this.indicatorDots = new ArrayList();
        // Creates one dot per page. The 5 here has to match the adapter's getCount and the
        // updatePage bounds.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this.context);
            // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            if (i < 4) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so every dot but the last gets a 12 dp
                // gap. At a density of 2.0 that is 24 px, with the cast truncating any fraction.
                layoutParams.rightMargin = (int) TypedValue.applyDimension(1, 12.0f, this.context.getResources().getDisplayMetrics());
            }
            imageView.setLayoutParams(layoutParams);
            indicator.addView(imageView);
            this.indicatorDots.add(i, imageView);
            imageView.setBackgroundResource(R.drawable.shape_oval_orange);
        }

        this.titleText = (TextView) findViewById(R.id.title_text);
        this.titleText.setOnClickListener(this.dotClickListener);

        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.viewPager.setAdapter(new OnboardingPagerAdapter(this.context));
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);

        // Must come after indicatorDots and titleText are set, since updatePage uses both. It
        // paints dot 0 brown and sets the text to next.
        updatePage(0);

        // Touches outside the dialog do not close it, so it closes only through the button or
        // through back.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds its three lists in the constructor, five entries each in page order. A page's image,
     * title and description all come from the same index.
     */
    private class OnboardingPagerAdapter extends PagerAdapter {

        private Context context;
        private ArrayList titles;
        private ArrayList descriptions;
        private ArrayList imageResIds;

        private OnboardingPagerAdapter(Context context) {
            this.context = context;

            this.imageResIds = new ArrayList();
            this.imageResIds.add(R.drawable.visual_onboarding_01);
            this.imageResIds.add(R.drawable.visual_onboarding_02);
            this.imageResIds.add(R.drawable.visual_onboarding_03);
            this.imageResIds.add(R.drawable.visual_onboarding_04);
            this.imageResIds.add(R.drawable.visual_onboarding_05);

            this.titles = new ArrayList();
            this.titles.add(this.context.getString(R.string.msg_onboarding_title_01));
            this.titles.add(this.context.getString(R.string.msg_onboarding_title_02));
            this.titles.add(this.context.getString(R.string.msg_onboarding_title_03));
            this.titles.add(this.context.getString(R.string.msg_onboarding_title_04));
            this.titles.add(this.context.getString(R.string.msg_onboarding_title_05));

            this.descriptions = new ArrayList();
            this.descriptions.add(this.context.getString(R.string.msg_onboarding_desc_01));
            this.descriptions.add(this.context.getString(R.string.msg_onboarding_desc_02));
            this.descriptions.add(this.context.getString(R.string.msg_onboarding_desc_03));
            this.descriptions.add(this.context.getString(R.string.msg_onboarding_desc_04));
            this.descriptions.add(this.context.getString(R.string.msg_onboarding_desc_05));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // This fixed count relies on each of the three lists holding exactly five entries.
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without attaching it and then added explicitly below, so
            // destroyItem's removeView has a matching addView.
            View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_onboarding, container, false);
            ((ImageView) view.findViewById(R.id.visual_image)).setImageResource(((Integer) this.imageResIds.get(position)).intValue());
            ((TextView) view.findViewById(R.id.item_title_text)).setText((CharSequence) this.titles.get(position));
            ((TextView) view.findViewById(R.id.desc_text)).setText((CharSequence) this.descriptions.get(position));
            container.addView(view);

            return view;
        }
    }

    private void updatePage(int page) {
        // Repeated or out-of-range pages are ignored. Example: if onPageSelected(2) arrives while
        // on page 2, nothing is redrawn.
        if (page < 5 && this.currentPage != page) {
            for (int i = 0; i < 5; i++) {
                ((ImageView) this.indicatorDots.get(i)).setBackgroundResource(i == page ? R.drawable.shape_oval_brown : R.drawable.shape_oval_orange);
            }
            this.currentPage = page;
            // Pages 0 to 3 show next. Page 4, the last, shows confirm, and on that page the button
            // dismisses the dialog.
            if (this.currentPage < 4) {
                this.titleText.setText(R.string.msg_onboarding_next);
            } else {
                this.titleText.setText(R.string.msg_onboarding_confirm);
            }
        }
    }
}
