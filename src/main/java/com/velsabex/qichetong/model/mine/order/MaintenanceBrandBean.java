package com.velsabex.qichetong.model.mine.order;

import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;

/**
 * The same brand entry of a maintenance item as the appointment's replace-brand entry.
 */
public class MaintenanceBrandBean extends AppointmentReplaceBrandBean.EntryListBean {
}
