/*
 * Holds three strings for one department record (its own key, a name and a shop key) without
 * validation; each stays null until set.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

public class Departments {

        private String erpkey;
        private String name;
        /**
         * Free text; nothing here checks it against any shop record.
         */
        private String shoperpkey;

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
}
