/*
 * Shows the app's main list screen: a titled list of ten audio tracks plus a banner ad. onCreate
 * runs init, setData and loadBanner in that order. init styles the header, and setData hands three
 * parallel static arrays to CategoryAdapter, whose rows open the player screen with them.
 */
package com.calvolor.all_god_mantra;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CategotyActivity extends AppCompatActivity {
    TextView txtNodata,tvMainCategoryTitle;
     /**
      * Raw audio resources; entry i here must match entry i in title_list and subtitle_list,
      * because the adapter and the player index all three arrays with the same position.
      */
     public static int[] trackList={
             R.raw.ajam_nirvikalpam,
             R.raw.dhayn_mantra_shiva,
             R.raw.gag_ganpati,
             R.raw.guru_brahma,
             R.raw.narayana,
             R.raw.om_namo_bhagwati,
             R.raw.om_sarv_manga_manglya,
             R.raw.ram_ka_gungan,
             R.raw.rudrasatkam_siva,
             R.raw.shree_sani_mantra};
    public static String[] title_list = {"Ajam Nirvikalpam", "Dhan Mantra-Lord Shiva",
            "Om Gan Ganpati Namo nam", "Guru Braham, Guru Vishanu",
            "Narayana", "Om Namo Bhagwati",
            "Om Sarv Mangal Manglya", "Ram ka Gungan",
            "Rudrastakma-Lord Shiva", "Shree Shani Mantra"};
     /**
      * Holds the same strings as title_list; the player shows this text under the title.
      */
     public static String[] subtitle_list = {"Ajam Nirvikalpam", "Dhan Mantra-Lord Shiva",
             "Om Gan Ganpati Namo nam", "Guru Braham, Guru Vishanu",
             "Narayana", "Om Namo Bhagwati",
             "Om Sarv Mangal Manglya", "Ram ka Gungan",
             "Rudrastakma-Lord Shiva", "Shree Shani Mantra"};
    ArrayList<CategoryModle> arraylist_categories;
    ListView lv_category;
    RelativeLayout rl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_category_activity);
        init();
        setData();
        loadBanner();
    }

    public void init() {
        tvMainCategoryTitle=findViewById(R.id.tvMainCategory_title);
        tvMainCategoryTitle.setText(getString(R.string.app_name));
        txtNodata = findViewById(R.id.text_empty);
        rl = findViewById(R.id.rl);
        // The header background uses the primary colour.
        rl.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Alpha runs from 0 to 255, so 50 makes the background about 20% opaque (50/255).
        rl.getBackground().setAlpha(50);
    }
    public void setData(){
        // The list gets one row per trackList entry, since the adapter's getCount returns that
        // array's length.
        CategoryAdapter categoryAdapter=new CategoryAdapter(CategotyActivity.this,trackList,title_list,subtitle_list);
        lv_category=findViewById(R.id.lv_category);
        lv_category.setAdapter(categoryAdapter);
    }
    public void loadBanner(){
        // The banner is built in code, added to the adBanner container and only then asked to load
        // an ad.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ads));
        mAdView.setAdSize(AdSize.BANNER);
        final LinearLayout adContainer = findViewById(R.id.adBanner);
        adContainer.addView(mAdView);
        //calling load banner
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
