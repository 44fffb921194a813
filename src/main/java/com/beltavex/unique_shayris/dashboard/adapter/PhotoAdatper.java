/*
 * Fills each photo row of a RecyclerView from a list of CatBean titles and lets the user download,
 * share or zoom the image. onBindViewHolder loads the image from the title's URL and sets the
 * button listeners. btnDownload, btnWhatup and btnShare each store a mode code in isClick and call
 * download, which either shares a file already in the public "SayariApp" folder or starts a
 * download service and shows the loader. The single broadcast receiver, registered on the first
 * bind, waits for the download whose URI ends in the shared filename. It then dismisses the
 * loader, asks the media scanner to index the file and, for modes "2" and "3", opens the share
 * chooser.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.model.CatBean;
import com.beltavex.unique_shayris.util.AddMob;
import com.beltavex.unique_shayris.util.DirectoryHelper;
import com.beltavex.unique_shayris.util.DownloadSongService;
import com.beltavex.unique_shayris.util.Utils;
import com.varunest.sparkbutton.SparkButton;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdatper extends RecyclerView.Adapter<PhotoAdatper.ViewHolder> {
    /**
     * Held by reference, not copied. Each CatBean title serves both as a URL path under the image
     * host and, with "upload/" removed, as the local file name.
     */
    ArrayList<CatBean> catBeansList;
    int lastPosition = -1;
    boolean dirX = true;
    boolean dirY = true;
    Context context;
    /**
     * One loader for all rows, made on the first bind and shown by download, so download must not
     * run before some row has been bound.
     */
    SimpleArcDialog mDialog;
    BroadcastReceiver receiver;
    /**
     * Name of the file most recently requested by download. The receiver compares finished
     * downloads against it and uses it for the scan and the share.
     */
    String filename = "";
    /**
     * Mode of the last request: "1" downloads only, while "2" and "3" also share once the download
     * finishes. It stays "0" until a button sets it.
     */
    String isClick="0";
    private long enqueue;

    public PhotoAdatper(ArrayList<CatBean> catBeans, Context context) {
        catBeansList = catBeans;
        this.context = context;
    }


    /**
     * The row is inflated with the parent for layout params but is not attached, because
     * RecyclerView adds it itself.
     */
    @Override
    public PhotoAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(PhotoAdatper.ViewHolder holder, final int position) {

        // This runs on every bind, so the directory step is repeated each time a row scrolls into
        // view. The loader dialog and the receiver are made on the first bind, so one of each
        // serves every row.
        DirectoryHelper.createDirectory(context);
        if (mDialog == null) {
            mDialog = new SimpleArcDialog(context);
            int[] colors = new int[2];
            colors[0] = Color.parseColor("#C29D4E");
            colors[1] = Color.parseColor("#253E66");
            ArcConfiguration configuration = new ArcConfiguration(context);
            configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
            configuration.setColors(colors);
            mDialog.setConfiguration(configuration);
        }


        // The receiver queries the finished download by its id and reacts only when it is the one
        // for the pending file name.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    try {
                        String action = intent.getAction();
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            // A missing extra gives -1. An empty result makes moveToFirst false,
                            // so pending is false and the method returns.
                            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                            Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
                            // Example: filename "a.jpg" matches a finished URI ending in
                            // "/upload/a.jpg" but not one ending in "/upload/ba.jpg", because the
                            // slash is part of the suffix.
                            boolean pending = cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/" + filename);
                            cursor.close();
                            if (!pending) {
                                return;
                            }
                            mDialog.dismiss();
                            Utils.showMessage(context,"Download finish..");
                            // The file name is the shared field read at broadcast time. If
                            // another button was pressed after this download started, the name
                            // belongs to that later download, and only its completion gets here.
                            galleryAddPic(filename);
                            // Mode "1" stops after the scan, while "2" and "3" both open the share
                            // chooser for the same file.
                            if(isClick.equalsIgnoreCase("2")){
                                shareImage(filename);
                            }
                            if(isClick.equalsIgnoreCase("3")){
                                shareImage(filename);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during handling, such as a null URI column, is printed and
                        // dropped before the dismiss, so the loader stays up.
                        e.printStackTrace();
                    }
                }
            };

            context.registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // The image URL is the host prefix followed by the raw title, so title "upload/a.jpg"
        // loads the host's "upload/a.jpg".
        Utils.setImages1(context, "http://images.example/" + catBeansList.get(position).getTitle(), holder.imagePhoto);
        Utils.setAnimation1(context, holder.itemView, position);


        // Each bind replaces the listener, and position is the value passed to this bind, so a
        // click downloads the item shown at bind time.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddMob.loadData(context);
                isClick="1";
                download(position);
            }
        });
        holder.btnWhatup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick="2";
                AddMob.loadData(context);
                download(position);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick="3";
                AddMob.loadData(context);
                download(position);

            }
        });


        // Zoom leaves isClick unchanged. Only the dialog's download text sets it.
        holder.btnZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddMob.loadData(context);
                showDialog(v,"http://images.example/" + catBeansList.get(position).getTitle(),position);
            }
        });


        // Every bind flips the image about its vertical axis, from 180 degrees back to 0, over one
        // second.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(holder.imagePhoto, "rotationY", 180, 0);
        oa1.setDuration(1000);
        oa1.start();

    }



    /**
     * Sets the shared filename first, so the receiver's match and any later share use this item's
     * name.
     */
    public void download(int position){
        // Example: title "upload/a.jpg" gives filename "a.jpg". replaceAll reads "upload/" as a
        // regular expression and removes every occurrence.
        filename= catBeansList.get(position).getTitle().replaceAll("upload/", "");

        File file = new File(Environment.getExternalStoragePublicDirectory("SayariApp").getAbsolutePath()+"/"+filename);
        // An existing file is shared right away whatever the mode, so even the plain download
        // button opens the chooser in that case.
        if(file.isFile()){
            shareImage(filename);
            Utils.showMessage(context, "Image Already Exists");
        }else {
            mDialog.setTitle("Image downloading..");
            mDialog.show();
            Utils.showMessage(context, "Image downloading..");
            // The service gets the full image URL and the "SayariApp/" subfolder. Completion is
            // picked up by the receiver, not by this method.
            context.startService(DownloadSongService.getDownloadService(context, "http://images.example/" + catBeansList.get(position).getTitle(), "SayariApp/"));
        }
    }

    /**
     * The file name from the receiver is resolved in the "SayariApp" folder, where the download
     * was saved.
     */
    private void galleryAddPic(String fileName) {
        // The scan broadcast asks the media scanner to index the file so that gallery apps can
        // list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(Environment.getExternalStoragePublicDirectory("SayariApp"), fileName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);


    }



    /**
     * Shares a file of the "SayariApp" folder. The stream extra is a content Uri of the app's
     * FileProvider.
     */
    public void shareImage(String fileName) {
        String packageName = context.getPackageName();
        File file = new File(Environment.getExternalStoragePublicDirectory("SayariApp").getAbsolutePath()+"/"+fileName);
        // The authority is the package name plus ".fileprovider" and must match the app's
        // provider. getUriForFile throws IllegalArgumentException if the file lies outside that
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The text extra adds the app's name and its store listing to the shared image.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "For More Image download my  "+context.getResources().getString(R.string.app_name)+" App at: https://play.google.com/store/apps/details?id="+packageName);
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.setType("image/*");
        // The chooser carries the stream as clip data, so the grant reaches the receiving app.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser, titled "send", lets the user pick the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, "send"));


    }


    @Override
    public int getItemCount() {
        return catBeansList.size();
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills its fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        @BindView(R.id.imagePhoto)
        public ImageView imagePhoto;
        @BindView(R.id.linerWhatUp)
        LinearLayout linerWhatUp;
        @BindView(R.id.linerDownload)
        LinearLayout linerDownload;
        @BindView(R.id.linerShare)
        LinearLayout linerShare;
        @BindView(R.id.linerFb)
        LinearLayout linerFb;
        @BindView(R.id.linerZoom)
        LinearLayout linerZoom;
        @BindView(R.id.btnWhatup)
        SparkButton btnWhatup;
        @BindView(R.id.btnDownload)
        SparkButton btnDownload;
        @BindView(R.id.btnShare)
        SparkButton btnShare;
        @BindView(R.id.btnZoom)
        SparkButton btnZoom;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
            // After this call every @BindView field is set, and construction fails if a required
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens a full-screen dialog showing imageUrl, with a close control and a download text that
     * runs the same download path as the row's download button.
     */
    public void showDialog(View view, String imageUrl, int position) {
        final Dialog nagDialog = new Dialog(context, R.style.full_screen_dialog);
        nagDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        nagDialog.setContentView(R.layout.layout_zoom);
        ImageView imageZoom = nagDialog.findViewById(R.id.imageZoom);
        ImageView imageClose=nagDialog.findViewById(R.id.imageClose);
        TextView txtDownload=nagDialog.findViewById(R.id.txtDownload);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        Utils.setImages1(context, imageUrl,imageZoom);

        txtDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets mode "1", so a download started here only saves and scans the file.
                isClick="1";
                download(position);
            }
        });

        nagDialog.show();

    }


}
