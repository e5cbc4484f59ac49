/*
 * Carries one adviser's name and key with a list of slot strings, as plain mutable state without
 * checks; a new instance holds null in every field until its setters run.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

import java.util.List;

public class AppointmentAdviserBean {
        private String employeeName;
        private String employeeErpkey;
        private List<String> slotList;

        public String getEmployeeName() {
                return employeeName;
        }

        public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
        }

        public String getEmployeeErpkey() {
                return employeeErpkey;
        }

        public void setEmployeeErpkey(String employeeErpkey) {
                this.employeeErpkey = employeeErpkey;
        }

        public List<String> getSlotList() {
                return slotList;
        }

        /**
         * Keeps the caller's list object itself, so later changes to that list show through
         * getSlotList.
         */
        public void setSlotList(List<String> slotList) {
                this.slotList = slotList;
        }

}
