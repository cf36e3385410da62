/*
 * Shows the device's pictures in a grid with a camera cell first and returns the user's pick as
 * file paths in the result intent. The start methods pack the mode flags and limits into extras.
 * initView reads them and sets the top-right button for one of three modes: delete in replace,
 * done with a counter in more, hidden otherwise. initEvent fills the grid from a query. A tap on a
 * picture either returns one path or toggles it in selected, which the adapter reads to number the
 * ticks. A camera shot is written to cameraPath and returned as a single path.
 */
package com.brivevel.hgsp.myimageselecte;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.myimageselecte.cache.CacheManager;
import com.brivevel.hgsp.myimageselecte.utils.PhotoUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.mylibrary.image.LoadImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Picks photos from the device's pictures, or takes one with the camera, and returns their file
 * paths: one path under "dataPath" (single pick, or the camera) or several under "dataPathArr".
 * In replace mode (long press on a picture of PicListActivity's grid) it also offers to delete the
 * picture and tells PicListActivity by broadcast: "onDelete" to delete, "inSerte" when a
 * replacement is picked.
 */
public class TakePhotoActivity extends BaseActivity {
    /**
     * Keys that getDataPath and getDataPathArr read back from the result.
     */
    public static final String DATA_PATH = "dataPath";
    public static final String DATA_PATH_ARR = "dataPathArr";
    public static final String ACTION_DELETE = "onDelete";
    public static final String ACTION_INSERT = "inSerte";
    private static final String EXTRA_MORE = "more";
    private static final String EXTRA_ALREADY = "already";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_REPLACE = "replace";
    /**
     * onActivityResult acts only on this request code.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final String STATE_CAMERA_PATH = "cameraPath";

    private GridView gvPhotos;
    private TextView tvTab;
    private TextView tvRight;
    /**
     * photos holds every queried path; selected holds the chosen ones in pick order, which sets
     * the number on each tick.
     */
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean more;
    private boolean replace;
    /**
     * How many more pictures may be picked: max minus already, never below 0.
     */
    private int canChoose;
    /**
     * Target file of the pending camera shot. It is set before the camera starts and kept in the
     * instance state, because the activity may be recreated while the camera app is in front.
     */
    private String cameraPath;

    /**
     * One photo. crop: no caller asks for cropping, the picture is returned as it is.
     */
    public static void startActivityForSiglePhoto(Activity activity, int requestCode, boolean crop) {
        // Passes more false, already 0 and max 1, so canChoose is 1 and the first tap returns.
        startActivityForMorePhoto(activity, requestCode, crop, false, 0, 1, false);
    }

    /**
     * more: several photos, up to max minus the alreadyChosen ones; otherwise one.
     */
    public static void startActivityForMorePhoto(Activity activity, int requestCode, boolean crop, boolean more,
                                                 int alreadyChosen, int max) {
        startActivityForMorePhoto(activity, requestCode, crop, more, alreadyChosen, max, false);
    }

    /**
     * replace: the picture long-pressed in PicListActivity is being replaced or deleted.
     */
    public static void startActivityForMorePhoto(Activity activity, int requestCode, boolean crop, boolean more,
                                                 int alreadyChosen, int max, boolean replace) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(EXTRA_MORE, more);
        intent.putExtra(EXTRA_ALREADY, alreadyChosen);
        intent.putExtra(EXTRA_MAX, max);
        intent.putExtra(EXTRA_REPLACE, replace);
        // The result comes back to the caller's onActivityResult with requestCode; the caller
        // reads it with getDataPath or getDataPathArr.
        activity.startActivityForResult(intent, requestCode);
    }

    /** The single picked or shot photo, or null. */
    public static String getDataPath(Intent data) {
        return data == null ? null : data.getStringExtra(DATA_PATH);
    }

    /** The photos of a multiple pick, or null. */
    public static ArrayList<String> getDataPathArr(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(DATA_PATH_ARR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        gvPhotos = findViewById(R.id.gv_photos);
        tvTab = findViewById(R.id.tv_tab);
        tvRight = findViewById(R.id.tv_right);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        more = intent.getBooleanExtra(EXTRA_MORE, false);
        replace = intent.getBooleanExtra(EXTRA_REPLACE, false);
        // Max 9 with 3 already chosen gives 6, and max 1 with 2 already chosen gives 0 rather than
        // -1. Max defaults to 1 and already defaults to 0 when the extras are missing.
        canChoose = Math.max(0, intent.getIntExtra(EXTRA_MAX, 1) - intent.getIntExtra(EXTRA_ALREADY, 0));
        tvTab.setText(replace ? "更换照片" : "选择图片");
        // The modes are checked in this order, so replace wins over more when both are set.
        if (replace) {
            tvRight.setText("删除");
            tvRight.setOnClickListener(v -> {
                // Deletion is only announced by broadcast; no result is set, so the caller gets
                // RESULT_CANCELED.
                broadcast(ACTION_DELETE);
                finish();
            });
        } else if (more) {
            showCount();
            tvRight.setOnClickListener(v -> {
                // Done with nothing chosen does not finish, so a multiple pick never returns an
                // empty list.
                if (selected.isEmpty()) {
                    Utils.showToast(this, "请选择图片");
                    return;
                }
                // The selected list itself goes into the intent, in pick order.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(DATA_PATH_ARR, selected));
                finish();
            });
        } else {
            // Single mode returns on the first tap, so it needs no done button.
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        gvPhotos.setAdapter(adapter);
        gvPhotos.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the camera cell, so picture i sits at position i + 1.
            if (position == 0) {
                openCamera();
            } else {
                choose(photos.get(position - 1));
            }
        });
        // queryPhotos runs through applySchedulers. Until the list arrives the grid shows only the
        // camera cell.
        Observable.fromCallable(this::queryPhotos)
                .compose(this.<List<String>>applySchedulers())
                .subscribe(list -> {
                    // Clearing first keeps a repeated query from duplicating entries.
                    photos.clear();
                    photos.addAll(list);
                    adapter.notifyDataSetChanged();
                });
    }

    private void choose(String path) {
        // Single mode, replace included, returns on the first tap.
        if (!more) {
            returnOne(path);
            return;
        }
        // A second tap on a chosen picture unselects it even when the limit is reached, and the
        // later ticks renumber.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= canChoose) {
            Utils.showToast(this, "最多选择" + canChoose + "张哦");
            return;
        } else {
            selected.add(path);
        }
        // Redraw so the counter and the tick numbers follow the change.
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        tvRight.setText("完成(" + selected.size() + "/" + canChoose + ")");
    }

    private void returnOne(String path) {
        // In replace mode the insert broadcast goes out before the path is returned and the
        // activity finishes.
        if (replace) {
            broadcast(ACTION_INSERT);
        }
        setResult(RESULT_OK, new Intent().putExtra(DATA_PATH, path));
        finish();
    }

    private void openCamera() {
        // A full selection also blocks the camera. A shot is always returned alone through
        // returnOne, even in multiple mode.
        if (more && selected.size() >= canChoose) {
            Utils.showToast(this, "最多选择" + canChoose + "张哦");
            return;
        }
        String dir = CacheManager.getImgDir(this);
        String name = PhotoUtil.createDefaultName();
        // dir ends with a separator, so concatenation gives a full path. It is stored before the
        // camera starts so that onActivityResult can find the file.
        cameraPath = dir + name;
        PhotoUtil.takePhotoCustomerPath(this, dir, name, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would have a null cameraPath on return and would
        // ignore the shot.
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed shot leaves no file, so nothing is returned and the picker stays
        // open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraPath != null && new File(cameraPath).exists()) {
            returnOne(cameraPath);
        }
    }

    /** The receiver in PicListActivity is not exported, so the broadcast names this package. */
    private void broadcast(String action) {
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    /** Paths of the device's pictures, newest first. */
    private List<String> queryPhotos() {
        List<String> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor, also when the loop throws.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with no path, or whose file is gone, are skipped, so the grid only
                    // lists existing files.
                    if (path != null && new File(path).exists()) {
                        list.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            return list;
        }
        return list;
    }

    /** Cell 0 is the camera; the others are pictures, with a tick when chosen. */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // One more than photos, for the camera cell.
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : photos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            // Cells are square: grid width over the column count, e.g. 1080 px over 4 columns
            // gives 270. Before the first layout the width is 0, so 100 dp is used. Math.max
            // guards against a column count of 0 or -1.
            int size = gvPhotos.getWidth() > 0 ? gvPhotos.getWidth() / Math.max(1, gvPhotos.getNumColumns()) : Utils.dp2px(TakePhotoActivity.this, 100);
            // Only a new cell gets its height; a recycled cell keeps the height it was built with.
            if (cell == null) {
                cell = new FrameLayout(TakePhotoActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(TakePhotoActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(TakePhotoActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            }
            // Recycled cells are read by child order: 0 is the image, 1 is the tick.
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (position == 0) {
                image.setImageResource(R.mipmap.btn_camera);
                // Each branch sets the scale type, text and background, because a recycled cell
                // may come from the other kind of cell.
                image.setScaleType(ImageView.ScaleType.CENTER);
                mark.setText("");
                mark.setBackgroundColor(Color.TRANSPARENT);
            } else {
                String path = photos.get(position - 1);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LoadImage.getInstance().load(TakePhotoActivity.this, image, path);
                int index = selected.indexOf(path);
                // The tick shows the 1-based pick order, so the third chosen picture shows 3;
                // unchosen cells get empty text and no background.
                mark.setText(index >= 0 ? " " + (index + 1) + " " : "");
                mark.setBackgroundColor(index >= 0 ? Color.parseColor("#8678FE") : Color.TRANSPARENT);
            }
            return cell;
        }
    };
}
