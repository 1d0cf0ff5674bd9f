/*
 * Shows, as soon as it is constructed, a dialog listing two picture sources and hands the user's
 * pick to one of two optional callbacks. The constructor inflates the list layout, fills it from
 * the dialog_options string array and shows it. A tap on a row runs the matching listener and then
 * dismisses. Listeners can be set after construction because they are read only when a row is
 * tapped.
 */
package com.mibezo.beadette.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.mibezo.beadette.R;

public class ChooseOptionDialog extends AlertDialog {

    public interface OnGalleryButtonClickListener {
        void onGalleryButtonClick();
    }

    public interface OnCameraButtonClickListener {
        void onCameraButtonClick();
    }


    /**
     * Kept for the inflater and adapter, which run from the constructor.
     */
    private final Context context;
    private OnGalleryButtonClickListener onGalleryButtonClickListener;
    private OnCameraButtonClickListener onCameraButtonClickListener;

    public ChooseOptionDialog(final Context context) {
        super(context);

        this.context = context;
        createDialog();
    }

    /**
     * If the inflater service is unavailable, the dialog is never given a view or shown.
     */
    private void createDialog() {
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (inflater != null) {
            View view = inflater.inflate(R.layout.dialog_select_option, null);
            initView(view);
            setView(view);
            show();
        }
    }

    private void initView(View view) {
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(ArrayAdapter.createFromResource(context, R.array.dialog_options, android.R.layout.select_dialog_item));
        // Position 0 goes to the gallery path and 1 to the camera path, so the order of entries in
        // dialog_options decides which label triggers which. Any other position does nothing and
        // leaves the dialog open.
        listView.setOnItemClickListener((adapterView, view1, position, id) -> {
            switch (position) {
                case 0:
                    browseGallery();
                    break;

                case 1:
                    chooseCamera();
            }
        });
    }

    /**
     * Dismisses even when no listener is set, so either choice always closes the dialog.
     */
    private void browseGallery() {
        if (onGalleryButtonClickListener != null) {
            onGalleryButtonClickListener.onGalleryButtonClick();
        }
        dismiss();
    }

    private void chooseCamera() {
        if (onCameraButtonClickListener != null) {
            onCameraButtonClickListener.onCameraButtonClick();
        }
        dismiss();
    }

    public void setOnGalleryButtonClickListener(final OnGalleryButtonClickListener listener) {
        this.onGalleryButtonClickListener = listener;
    }

    public void setOnCameraButtonClickListener(final OnCameraButtonClickListener listener) {
        this.onCameraButtonClickListener = listener;
    }

}
