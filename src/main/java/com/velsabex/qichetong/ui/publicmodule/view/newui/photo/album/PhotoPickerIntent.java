/*
 * An Intent aimed at PhotoPickerActivity. Each setter stores one picker option as an extra under a
 * fixed key, so the picker must read the options back by those same keys.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setShowCarema(boolean b) {
        this.putExtra("show_camera", b);
    }

    public void setMaxTotal(int total) {
        this.putExtra("max_select_count", total);
    }

    public void setSelectModel(SelectModel model) {
        // The mode is sent as the int parsed from the model's string form, so that form must be a
        // decimal integer or parseInt throws NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(model.toString()));
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        // Paths passed here become the picker's preselected set.
        this.putStringArrayListExtra("default_result", paths);
    }

    public void setImageConfig(ImageConfig config) {
        this.putExtra("image_config", config);
    }
}
