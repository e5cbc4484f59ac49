/*
 * Binds views from an inflated layout to fields of a TakeSendCarChildFragment and routes their
 * clicks back to it. The constructor looks up each view by id under the given root, casts it to
 * the field's type and stores it on the fragment. For eighteen of these views it also keeps the
 * view in a field of this class and installs a debounced click listener. Six section headers call
 * onListClick and twelve controls inside the sections call onContentClick, each receiving the
 * clicked view. unbind reverses all of this: it clears every bound field on the fragment and
 * detaches the eighteen listeners, and it can succeed only once per binding object.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velsabex.qichetong.R;

/**
 * Implementing Unbinder lets a holder release everything this object set up through the single
 * unbind call, without knowing any field or view names.
 */
public class TakeSendCarChildFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private TakeSendCarChildFragment target;
    /**
     * Each view field below holds one view that received a click listener. It is kept only so
     * unbind can detach that listener again. Each listener captures the fragment, so a view left
     * with its listener would keep the fragment reachable for as long as the view lives.
     */
    private View view7f0a0174;
    private View view7f0a00a7;
    private View view7f0a0099;
    private View view7f0a00a4;
    private View view7f0a009c;
    private View view7f0a034d;
    private View view7f0a034a;
    private View view7f0a0352;
    private View view7f0a034e;
    private View view7f0a033f;
    private View view7f0a04de;
    private View view7f0a04d8;
    private View view7f0a04dc;
    private View view7f0a0330;
    private View view7f0a0331;
    /**
     * The last three view fields belong to the handover-finish section. They are stored and
     * cleared exactly like the others.
     */
    private View view7f0a172f;
    private View view7f0a1730;
    private View view7f0a1728;

    /**
     * source must be the root of the already inflated layout, since every lookup searches under it
     * by id. Each lookup throws IllegalStateException when the id is missing or the view has
     * another type, and the quoted field and method names appear only in that error message. A
     * layout edit that drops or retypes any of these views therefore fails here at bind time,
     * instead of leaving a null field that breaks later.
     */
    public TakeSendCarChildFragment_ViewBinding(final TakeSendCarChildFragment target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view. The raw View is found first so the
        // same instance can be cast into the fragment field, stored for unbind, and given a
        // listener.
        View view;
        // A view with no listener is found and cast in one call, and no extra field is kept for it
        // here; unbind only has to null the fragment's field.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        // findRequiredView checks only that the id exists. The type check happens in castView on
        // the next line, which fails if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.car_info_and_description_title_but, "field 'carInfoAndDescriptionTitleBut' and method 'onListClick'");
        target.carInfoAndDescriptionTitleBut = Utils.castView(view, R.id.car_info_and_description_title_but, "field 'carInfoAndDescriptionTitleBut'", LinearLayout.class);
        // Stored before the listener is attached, so unbind later reaches this exact instance.
        view7f0a0174 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending. After a click it stays disabled until a runnable posted to the view runs on the
        // main thread. That enabled flag is shared by all such listeners, so a fast double tap on
        // this header, or taps on two bound views at once, produce a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged. All six section headers use this one
                // handler, so onListClick can only tell them apart by the view or its id.
                target.onListClick(p0);
            }
        });
        // The first section's header image, title and content container are bound without
        // listeners. Only the header row above reacts to clicks.
        target.carInfoAndDescriptionButImage = Utils.findRequiredViewAsType(source, R.id.car_info_and_description_but_image, "field 'carInfoAndDescriptionButImage'", ImageView.class);
        target.carInfoAndDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.car_info_and_description_title, "field 'carInfoAndDescriptionTitle'", TextView.class);
        target.carInfoAndDescriptionContent = Utils.findRequiredViewAsType(source, R.id.car_info_and_description_content, "field 'carInfoAndDescriptionContent'", LinearLayout.class);
        // The remaining fields of this section are plain TextViews with no listeners, so their
        // lookups only need the ids to exist with the right type.
        target.carInfoBrand = Utils.findRequiredViewAsType(source, R.id.car_info_brand, "field 'carInfoBrand'", TextView.class);
        target.carInfoModel = Utils.findRequiredViewAsType(source, R.id.car_info_model, "field 'carInfoModel'", TextView.class);
        target.carInfoServiceTime = Utils.findRequiredViewAsType(source, R.id.car_info_service_time, "field 'carInfoServiceTime'", TextView.class);
        target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
        target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.description_content, "field 'descriptionContent'", TextView.class);
        target.promptContent = Utils.findRequiredViewAsType(source, R.id.prompt_content, "field 'promptContent'", TextView.class);
        // Second section header, bound with the same pattern as the first and routed to
        // onListClick.
        view = Utils.findRequiredView(source, R.id.apply_and_agreement_title_but, "field 'applyAndAgreementTitleBut' and method 'onListClick'");
        target.applyAndAgreementTitleBut = Utils.castView(view, R.id.apply_and_agreement_title_but, "field 'applyAndAgreementTitleBut'", LinearLayout.class);
        view7f0a00a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListClick(p0);
            }
        });
        // Header image, title and content container of the second section, again without
        // listeners.
        target.applyAndAgreementButImage = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_but_image, "field 'applyAndAgreementButImage'", ImageView.class);
        target.applyAndAgreementTitle = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_title, "field 'applyAndAgreementTitle'", TextView.class);
        target.applyAndAgreementContent = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_content, "field 'applyAndAgreementContent'", LinearLayout.class);
        target.applyAndAgreementPhone = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_phone, "field 'applyAndAgreementPhone'", TextView.class);
        target.applyAndAgreementShop = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_shop, "field 'applyAndAgreementShop'", TextView.class);
        target.applyAndAgreementAdviserName = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_adviser_name, "field 'applyAndAgreementAdviserName'", TextView.class);
        // This is the first view routed to onContentClick. That handler receives the view for all
        // twelve clickable controls inside the sections and has to distinguish them by id.
        view = Utils.findRequiredView(source, R.id.apply_and_agreement_adviser_phone, "field 'applyAndAgreementAdviserPhone' and method 'onContentClick'");
        target.applyAndAgreementAdviserPhone = Utils.castView(view, R.id.apply_and_agreement_adviser_phone, "field 'applyAndAgreementAdviserPhone'", TextView.class);
        view7f0a0099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // The phone icon beside it is bound as a plain ImageView with no listener. Through this
        // binding, only the text view above is clickable.
        target.applyAndAgreementAdviserPhonePic = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_adviser_phone_pic, "field 'applyAndAgreementAdviserPhonePic'", ImageView.class);
        target.applyAndAgreementAddress = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_address, "field 'applyAndAgreementAddress'", TextView.class);
        target.applyAndAgreementTakeCarTime = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_take_car_time, "field 'applyAndAgreementTakeCarTime'", TextView.class);
        target.applyAndAgreementPrompt = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_prompt, "field 'applyAndAgreementPrompt'", TextView.class);
        target.applyAndAgreementDistance = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_distance, "field 'applyAndAgreementDistance'", TextView.class);
        target.applyAndAgreementMoney = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_money, "field 'applyAndAgreementMoney'", TextView.class);
        target.applyAndAgreementCoupon = Utils.findRequiredViewAsType(source, R.id.apply_and_agreement_coupon, "field 'applyAndAgreementCoupon'", TextView.class);
        // Submit and cancel each get their own listener and their own stored view, even though
        // both lead to onContentClick.
        view = Utils.findRequiredView(source, R.id.apply_and_agreement_submit, "field 'applyAndAgreementSubmit' and method 'onContentClick'");
        target.applyAndAgreementSubmit = Utils.castView(view, R.id.apply_and_agreement_submit, "field 'applyAndAgreementSubmit'", TextView.class);
        view7f0a00a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // The field keeps the spelling applyAndAgreementCancle, matching the id
        // apply_and_agreement_cancle. Only the id has to match the layout; the field name has to
        // match the fragment.
        view = Utils.findRequiredView(source, R.id.apply_and_agreement_cancle, "field 'applyAndAgreementCancle' and method 'onContentClick'");
        target.applyAndAgreementCancle = Utils.castView(view, R.id.apply_and_agreement_cancle, "field 'applyAndAgreementCancle'", TextView.class);
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // Third section header, routed to onListClick like the other headers.
        view = Utils.findRequiredView(source, R.id.edriver_info_title_but, "field 'edriverInfoTitleBut' and method 'onListClick'");
        target.edriverInfoTitleBut = Utils.castView(view, R.id.edriver_info_title_but, "field 'edriverInfoTitleBut'", LinearLayout.class);
        view7f0a034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListClick(p0);
            }
        });
        target.edriverInfoButImage = Utils.findRequiredViewAsType(source, R.id.edriver_info_but_image, "field 'edriverInfoButImage'", ImageView.class);
        target.edriverInfoTitle = Utils.findRequiredViewAsType(source, R.id.edriver_info_title, "field 'edriverInfoTitle'", TextView.class);
        target.edriverInfoContent = Utils.findRequiredViewAsType(source, R.id.edriver_info_content, "field 'edriverInfoContent'", LinearLayout.class);
        target.edriverInfoName = Utils.findRequiredViewAsType(source, R.id.edriver_info_name, "field 'edriverInfoName'", TextView.class);
        // The driver's phone text is clickable and routed to onContentClick, the same way as the
        // adviser phone in the previous section.
        view = Utils.findRequiredView(source, R.id.edriver_info_phone, "field 'edriverInfoPhone' and method 'onContentClick'");
        target.edriverInfoPhone = Utils.castView(view, R.id.edriver_info_phone, "field 'edriverInfoPhone'", TextView.class);
        view7f0a034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // This id is edriver_service_phone, without the _info_ part of its neighbours. Each id
        // must match the layout exactly.
        view = Utils.findRequiredView(source, R.id.edriver_service_phone, "field 'edriverServicePhone' and method 'onContentClick'");
        target.edriverServicePhone = Utils.castView(view, R.id.edriver_service_phone, "field 'edriverServicePhone'", TextView.class);
        view7f0a0352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // A phone icon bound without a listener, like the adviser phone icon above.
        target.edriverInfoPhonePic = Utils.findRequiredViewAsType(source, R.id.edriver_info_phone_pic, "field 'edriverInfoPhonePic'", ImageView.class);
        target.edriverInfoIDcardTitle = Utils.findRequiredViewAsType(source, R.id.edriver_info_idcard_title, "field 'edriverInfoIDcardTitle'", TextView.class);
        target.edriverInfoIDcard = Utils.findRequiredViewAsType(source, R.id.edriver_info_idcard, "field 'edriverInfoIDcard'", TextView.class);
        target.edriverInfoDrivingYears = Utils.findRequiredViewAsType(source, R.id.edriver_info_driving_years, "field 'edriverInfoDrivingYears'", TextView.class);
        target.edriverInfoWorkNumber = Utils.findRequiredViewAsType(source, R.id.edriver_info_work_number, "field 'edriverInfoWorkNumber'", TextView.class);
        target.edriverInfoVerificationCode = Utils.findRequiredViewAsType(source, R.id.edriver_info_verification_code, "field 'edriverInfoVerificationCode'", TextView.class);
        target.edriverInfoMaterialCount = Utils.findRequiredViewAsType(source, R.id.edriver_info_material_count, "field 'edriverInfoMaterialCount'", TextView.class);
        target.edriverInfoMaterialDetail = Utils.findRequiredViewAsType(source, R.id.edriver_info_material_detail, "field 'edriverInfoMaterialDetail'", TextView.class);
        target.edriverInfoMaterialDetailContent = Utils.findRequiredViewAsType(source, R.id.edriver_info_material_detail_content, "field 'edriverInfoMaterialDetailContent'", TextView.class);
        // The lookup depends only on the id edriver_phono_layout existing as a LinearLayout. The
        // field name is used only in the error message and in the assignment to the fragment.
        target.edriverPhonoLayout = Utils.findRequiredViewAsType(source, R.id.edriver_phono_layout, "field 'edriverPhonoLayout'", LinearLayout.class);
        target.edriverInfoDriverPhoto = Utils.findRequiredViewAsType(source, R.id.edriver_info_driver_photo, "field 'edriverInfoDriverPhoto'", ImageView.class);
        target.edriverInfoLogo = Utils.findRequiredViewAsType(source, R.id.edriver_info_logo, "field 'edriverInfoLogo'", ImageView.class);
        // Update and cancel in this section are separate clickable views, both routed to
        // onContentClick.
        view = Utils.findRequiredView(source, R.id.edriver_info_updata, "field 'edriverInfoUpdata' and method 'onContentClick'");
        target.edriverInfoUpdata = Utils.castView(view, R.id.edriver_info_updata, "field 'edriverInfoUpdata'", TextView.class);
        view7f0a034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edriver_info_cancel, "field 'edriverInfoCancel' and method 'onContentClick'");
        target.edriverInfoCancel = Utils.castView(view, R.id.edriver_info_cancel, "field 'edriverInfoCancel'", TextView.class);
        view7f0a033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // Fourth section header, routed to onListClick.
        view = Utils.findRequiredView(source, R.id.handover_record_title_but, "field 'handoverRecordTitleBut' and method 'onListClick'");
        target.handoverRecordTitleBut = Utils.castView(view, R.id.handover_record_title_but, "field 'handoverRecordTitleBut'", LinearLayout.class);
        view7f0a04de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListClick(p0);
            }
        });
        target.handoverRecordButImage = Utils.findRequiredViewAsType(source, R.id.handover_record_but_image, "field 'handoverRecordButImage'", ImageView.class);
        target.handoverRecordTitle = Utils.findRequiredViewAsType(source, R.id.handover_record_title, "field 'handoverRecordTitle'", TextView.class);
        target.handoverRecordContent = Utils.findRequiredViewAsType(source, R.id.handover_record_content, "field 'handoverRecordContent'", LinearLayout.class);
        target.handoverRecordServiceTitle = Utils.findRequiredViewAsType(source, R.id.handover_record_service_title, "field 'handoverRecordServiceTitle'", TextView.class);
        target.handoverRecordServiceProcess = Utils.findRequiredViewAsType(source, R.id.handover_record_service_process, "field 'handoverRecordServiceProcess'", TextView.class);
        // This is the only RelativeLayout in the binding. If the layout declares anything else at
        // this id, the cast fails here.
        target.handoverRecordPicLayout = Utils.findRequiredViewAsType(source, R.id.handover_record_pic_layout, "field 'handoverRecordPicLayout'", RelativeLayout.class);
        target.handoverRecordAddMileagePic = Utils.findRequiredViewAsType(source, R.id.handover_record_add_mileage_pic, "field 'handoverRecordAddMileagePic'", ImageView.class);
        // The field is handoverRecordAddMileageTitle but the id is
        // handover_record_add_mileage_tile. Either name can change on its own, as long as the id
        // still matches the layout and the field still matches the fragment.
        target.handoverRecordAddMileageTitle = Utils.findRequiredViewAsType(source, R.id.handover_record_add_mileage_tile, "field 'handoverRecordAddMileageTitle'", TextView.class);
        // This is the only ImageView routed to onContentClick. Every other clickable control
        // inside a section is a TextView.
        view = Utils.findRequiredView(source, R.id.handover_record_mileage_pic, "field 'handoverRecordMileagePic' and method 'onContentClick'");
        target.handoverRecordMileagePic = Utils.castView(view, R.id.handover_record_mileage_pic, "field 'handoverRecordMileagePic'", ImageView.class);
        view7f0a04d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // Submit for the handover record section, routed to onContentClick like every other
        // in-section control.
        view = Utils.findRequiredView(source, R.id.handover_record_submit, "field 'handoverRecordSubmit' and method 'onContentClick'");
        target.handoverRecordSubmit = Utils.castView(view, R.id.handover_record_submit, "field 'handoverRecordSubmit'", TextView.class);
        view7f0a04dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // Fifth section header, routed to onListClick.
        view = Utils.findRequiredView(source, R.id.driving_track_title_but, "field 'drivingTrackTitleBut' and method 'onListClick'");
        target.drivingTrackTitleBut = Utils.castView(view, R.id.driving_track_title_but, "field 'drivingTrackTitleBut'", LinearLayout.class);
        view7f0a0330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListClick(p0);
            }
        });
        target.drivingTrackButImage = Utils.findRequiredViewAsType(source, R.id.driving_track_but_image, "field 'drivingTrackButImage'", ImageView.class);
        target.drivingTrackTitle = Utils.findRequiredViewAsType(source, R.id.driving_track_title, "field 'drivingTrackTitle'", TextView.class);
        target.drivingTrackContent = Utils.findRequiredViewAsType(source, R.id.driving_track_content, "field 'drivingTrackContent'", LinearLayout.class);
        // The map view is only stored here and cleared in unbind. This class makes none of the
        // MapView lifecycle calls.
        target.drivingTrackMapView = Utils.findRequiredViewAsType(source, R.id.driving_track_mapview, "field 'drivingTrackMapView'", MapView.class);
        // The update control of this section, routed to onContentClick.
        view = Utils.findRequiredView(source, R.id.driving_track_updata, "field 'drivingTrackUpdata' and method 'onContentClick'");
        target.drivingTrackUpdata = Utils.castView(view, R.id.driving_track_updata, "field 'drivingTrackUpdata'", TextView.class);
        view7f0a0331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // The ids of this section carry a velsabex_ prefix that the field names do not. Only the id
        // has to match the layout.
        view = Utils.findRequiredView(source, R.id.velsabex_handover_finish_title_but, "field 'handoverFinishTitleBut' and method 'onListClick'");
        target.handoverFinishTitleBut = Utils.castView(view, R.id.velsabex_handover_finish_title_but, "field 'handoverFinishTitleBut'", LinearLayout.class);
        view7f0a172f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListClick(p0);
            }
        });
        // Header image, title and content container of the handover-finish section, bound without
        // listeners.
        target.handoverFinishButImage = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_but_image, "field 'handoverFinishButImage'", ImageView.class);
        target.handoverFinishTitle = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_title, "field 'handoverFinishTitle'", TextView.class);
        target.handoverFinishContent = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_content, "field 'handoverFinishContent'", LinearLayout.class);
        target.handoverFinishDescription = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_description, "field 'handoverFinishDescription'", TextView.class);
        // Three mileage text fields bound without listeners; only the ids and the TextView type
        // are checked.
        target.handoverFinishTakeMileage = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_take_mileage, "field 'handoverFinishTakeMileage'", TextView.class);
        target.handoverFinishReceivedMileage = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_received_mileage, "field 'handoverFinishReceivedMileage'", TextView.class);
        target.handoverFinishDrivingMileage = Utils.findRequiredViewAsType(source, R.id.velsabex_handover_finish_driving_mileage, "field 'handoverFinishDrivingMileage'", TextView.class);
        // The update control of the last section, routed to onContentClick.
        view = Utils.findRequiredView(source, R.id.velsabex_handover_finish_updata, "field 'handoverFinishUpdata' and method 'onContentClick'");
        target.handoverFinishUpdata = Utils.castView(view, R.id.velsabex_handover_finish_updata, "field 'handoverFinishUpdata'", TextView.class);
        view7f0a1730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        // Despite its name, this field is cast to TextView. The layout must therefore declare a
        // TextView, or a subclass of it, at this id, or binding fails.
        view = Utils.findRequiredView(source, R.id.velsabex_handover_finish_car_pic, "field 'handoverFinishCarPic' and method 'onContentClick'");
        target.handoverFinishCarPic = Utils.castView(view, R.id.velsabex_handover_finish_car_pic, "field 'handoverFinishCarPic'", TextView.class);
        view7f0a1728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up. It must not be called twice: the first call clears
     * target, and any later call throws instead of repeating the work.
     */
    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the rest of the method
        // can still reach it.
        TakeSendCarChildFragment target = this.target;
        // A second call lands here and fails loudly rather than calling setOnClickListener on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step. Even if a later step throws, a retry reports
        // that the bindings are already cleared instead of running half of the method again.
        this.target = null;

        // Every fragment field the constructor assigned is nulled, in the same order. After this
        // the fragment holds no bound views, and fragment code that reads these fields gets null.
        target.scrollView = null;
        target.carInfoAndDescriptionTitleBut = null;
        target.carInfoAndDescriptionButImage = null;
        target.carInfoAndDescriptionTitle = null;
        target.carInfoAndDescriptionContent = null;
        target.carInfoBrand = null;
        target.carInfoModel = null;
        target.carInfoServiceTime = null;
        target.descriptionTitle = null;
        target.descriptionContent = null;
        target.promptContent = null;
        target.applyAndAgreementTitleBut = null;
        target.applyAndAgreementButImage = null;
        target.applyAndAgreementTitle = null;
        target.applyAndAgreementContent = null;
        target.applyAndAgreementPhone = null;
        target.applyAndAgreementShop = null;
        target.applyAndAgreementAdviserName = null;
        target.applyAndAgreementAdviserPhone = null;
        target.applyAndAgreementAdviserPhonePic = null;
        target.applyAndAgreementAddress = null;
        target.applyAndAgreementTakeCarTime = null;
        target.applyAndAgreementPrompt = null;
        target.applyAndAgreementDistance = null;
        target.applyAndAgreementMoney = null;
        target.applyAndAgreementCoupon = null;
        target.applyAndAgreementSubmit = null;
        target.applyAndAgreementCancle = null;
        target.edriverInfoTitleBut = null;
        target.edriverInfoButImage = null;
        target.edriverInfoTitle = null;
        target.edriverInfoContent = null;
        target.edriverInfoName = null;
        target.edriverInfoPhone = null;
        target.edriverServicePhone = null;
        target.edriverInfoPhonePic = null;
        target.edriverInfoIDcardTitle = null;
        target.edriverInfoIDcard = null;
        target.edriverInfoDrivingYears = null;
        target.edriverInfoWorkNumber = null;
        target.edriverInfoVerificationCode = null;
        target.edriverInfoMaterialCount = null;
        target.edriverInfoMaterialDetail = null;
        target.edriverInfoMaterialDetailContent = null;
        target.edriverPhonoLayout = null;
        target.edriverInfoDriverPhoto = null;
        target.edriverInfoLogo = null;
        target.edriverInfoUpdata = null;
        target.edriverInfoCancel = null;
        target.handoverRecordTitleBut = null;
        target.handoverRecordButImage = null;
        target.handoverRecordTitle = null;
        target.handoverRecordContent = null;
        target.handoverRecordServiceTitle = null;
        target.handoverRecordServiceProcess = null;
        target.handoverRecordPicLayout = null;
        target.handoverRecordAddMileagePic = null;
        target.handoverRecordAddMileageTitle = null;
        target.handoverRecordMileagePic = null;
        target.handoverRecordSubmit = null;
        target.drivingTrackTitleBut = null;
        target.drivingTrackButImage = null;
        target.drivingTrackTitle = null;
        target.drivingTrackContent = null;
        // Only the reference to the map view is dropped here. Nothing in this method calls any
        // MapView method.
        target.drivingTrackMapView = null;
        target.drivingTrackUpdata = null;
        target.handoverFinishTitleBut = null;
        target.handoverFinishButImage = null;
        target.handoverFinishTitle = null;
        target.handoverFinishContent = null;
        target.handoverFinishDescription = null;
        target.handoverFinishTakeMileage = null;
        target.handoverFinishReceivedMileage = null;
        target.handoverFinishDrivingMileage = null;
        target.handoverFinishUpdata = null;
        target.handoverFinishCarPic = null;

        // Listeners are removed and the stored views dropped in pairs. The eighteen pairs match
        // the eighteen listeners installed in the constructor. Once the fragment's fields are
        // null, these stored views are the only way left to reach those listeners.
        view7f0a0174.setOnClickListener(null);
        view7f0a0174 = null;
        view7f0a00a7.setOnClickListener(null);
        view7f0a00a7 = null;
        view7f0a0099.setOnClickListener(null);
        view7f0a0099 = null;
        view7f0a00a4.setOnClickListener(null);
        view7f0a00a4 = null;
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a034d.setOnClickListener(null);
        view7f0a034d = null;
        view7f0a034a.setOnClickListener(null);
        view7f0a034a = null;
        view7f0a0352.setOnClickListener(null);
        view7f0a0352 = null;
        view7f0a034e.setOnClickListener(null);
        view7f0a034e = null;
        view7f0a033f.setOnClickListener(null);
        view7f0a033f = null;
        view7f0a04de.setOnClickListener(null);
        view7f0a04de = null;
        view7f0a04d8.setOnClickListener(null);
        view7f0a04d8 = null;
        view7f0a04dc.setOnClickListener(null);
        view7f0a04dc = null;
        view7f0a0330.setOnClickListener(null);
        view7f0a0330 = null;
        view7f0a0331.setOnClickListener(null);
        view7f0a0331 = null;
        view7f0a172f.setOnClickListener(null);
        view7f0a172f = null;
        view7f0a1730.setOnClickListener(null);
        view7f0a1730 = null;
        // After this last pair, the binding holds no reference to the fragment or to any of its
        // views.
        view7f0a1728.setOnClickListener(null);
        view7f0a1728 = null;
    }
}
