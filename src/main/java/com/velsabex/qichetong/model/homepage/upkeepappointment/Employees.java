/*
 * Holds four strings for one employee record: its own key, a name, a shop key and a department
 * key. Nothing here links or checks those keys against other objects, and each starts null.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

public class Employees {

        private String erpkey;
        private String name;
        private String shoperpkey;
        /**
         * An unset value reads back as null, not as an empty string, so string comparisons on it
         * need a null check first.
         */
        private String departmenterpkey;

        public String getErpkey() {
                return erpkey;
        }

        public void setErpkey(String erpkey) {
                this.erpkey = erpkey;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getShoperpkey() {
                return shoperpkey;
        }

        public void setShoperpkey(String shoperpkey) {
                this.shoperpkey = shoperpkey;
        }

        public String getDepartmenterpkey() {
                return departmenterpkey;
        }

        public void setDepartmenterpkey(String departmenterpkey) {
                this.departmenterpkey = departmenterpkey;
        }
}
