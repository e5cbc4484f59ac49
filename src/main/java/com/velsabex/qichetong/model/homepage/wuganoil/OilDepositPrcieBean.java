/*
 * Holds two price strings, a boolean flag and a goods id for one entry, all mutable without
 * checks; the flag starts false and the strings null.
 */
package com.velsabex.qichetong.model.homepage.wuganoil;

/*
* 押金、价格列表
* */
public class OilDepositPrcieBean {
        /**
         * Prices are text, so any arithmetic needs parsing first, and parsing null or non-numeric
         * text fails; for example "12.50" parses to 12.5, while an unset field is null.
         */
        private String price;
        private String payPrce;
        private boolean dianji;
        private String goodsNoId;

        public String getPrice() {
                return price;
        }

        public void setPrice(String price) {
                this.price = price;
        }

        public String getPayPrce() {
                return payPrce;
        }

        public void setPayPrce(String payPrce) {
                this.payPrce = payPrce;
        }

        public boolean isDianji() {
                return dianji;
        }

        public void setDianji(boolean dianji) {
                this.dianji = dianji;
        }

        public String getGoodsNoId() {
                return goodsNoId;
        }

        public void setGoodsNoId(String goodsNoId) {
                this.goodsNoId = goodsNoId;
        }
}
