/*
 * Shows a pageable full-screen viewer over the image paths or URLs passed as the "list" extra,
 * starting at "position", and loads each page with Glide. When "canEdit" is 0, a delete button
 * removes the current page from a private copy of the list. The back icon, the back key and
 * deleting the last image all go through back(), which returns the current list with RESULT_OK and
 * finishes. The activity adds itself to MyApplication.activities on create and removes itself on
 * destroy.
 */
package com.lt.flowapp.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图：从 "position" 开始一张张看 "list" 里的图片（本地路径或网址）；"canEdit" 为 0 时可以删除当前这张。
 * 返回时把（可能删过的）"list" 作为结果交回
 */
public class BigPhotoAct extends Activity implements View.OnClickListener {

    private ImageView ig_back;
    private TextView tv_name;
    private TextView tv_delete;
    private ViewPager viewPager;

    private List<String> mList = null;
    private PhotoPagerAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigphoto);
        MyApplication myApplication = (MyApplication) getApplication();
        // This add is paired with the remove in onDestroy.
        myApplication.activities.add(this);

        // 复制一份，删除只改这里的列表，结果里交回
        mList = new ArrayList<String>((List<String>) getIntent().getSerializableExtra("list"));
        // If position is past the end, ViewPager clamps it to the last page.
        int position = getIntent().getIntExtra("position", 0);
        // Defaults to 0, so a caller that omits canEdit still gets the delete button.
        int canEdit = getIntent().getIntExtra("canEdit", 0);

        ig_back = (ImageView) findViewById(R.id.ig_back);
        ig_back.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText("查看图片");
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        // 和 AttachmentGridAdapter 一样，0 表示可以编辑
        tv_delete.setVisibility(canEdit == 0 ? View.VISIBLE : View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                back();
                break;
            case R.id.tv_delete:
                // Removes the page being shown: with three images and page index 1 showing, the
                // list keeps the first and third, and the pager then rebuilds.
                mList.remove(viewPager.getCurrentItem());
                // 删完了就没有可看的，直接返回
                if (mList.size() == 0) {
                    back();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        Intent intent = new Intent();
        // The list is returned even when nothing was deleted; mList is an ArrayList, so the
        // Serializable cast holds.
        intent.putExtra("list", (Serializable) mList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Read live from mList, so after a delete the page count drops once
            // notifyDataSetChanged runs.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigPhotoAct.this);
            // The same string is given to Glide whether it is a local path or a URL.
            Glide.with(BigPhotoAct.this).load(mList.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem returned, which matches the identity
            // check in isViewFromObject.
            container.removeView((View) object);
        }

        // 删除一张后让每页都重新生成，页码对上新的列表
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
