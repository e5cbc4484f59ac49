/*
 * Groups a list of time-slot beans and a list of adviser beans, each null until set; the two lists
 * are held apart, so nothing here pairs a slot with an adviser.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

import java.util.List;

public class UpKeepFormBean {

        private List<AppointmentTimeBean> slotTimeList;
        private List<AppointmentAdviserBean> adviserList;

        public List<AppointmentTimeBean> getSlotTimeList() {
                return slotTimeList;
        }

        /**
         * Keeps the given list object itself, and the getter hands back that same object, so edits
         * through either side are shared.
         */
        public void setSlotTimeList(List<AppointmentTimeBean> slotTimeList) {
                this.slotTimeList = slotTimeList;
        }

        public List<AppointmentAdviserBean> getAdviserList() {
                return adviserList;
        }

        public void setAdviserList(List<AppointmentAdviserBean> adviserList) {
                this.adviserList = adviserList;
        }
}
