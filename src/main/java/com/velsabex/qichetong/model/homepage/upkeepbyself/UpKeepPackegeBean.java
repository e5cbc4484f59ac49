/*
 * Wraps one goods bean with a selection flag and a period string, giving each entry its own
 * selection state; the flag starts false and the other fields null.
 */
package com.velsabex.qichetong.model.homepage.upkeepbyself;

import com.velsabex.qichetong.model.homepage.mall.GoodsBean;

/*
* 保养包
* */
public class UpKeepPackegeBean {

        /**
         * JavaBeans tools name this property select, from isSelect() and setSelect(), while code
         * that reads fields by name sees isSelect.
         */
        private boolean isSelect;
        private GoodsBean goodsBean;
        private String period;//包周期

        public boolean isSelect() {
                return isSelect;
        }

        public void setSelect(boolean select) {
                isSelect = select;
        }

        public GoodsBean getGoodsBean() {
                return goodsBean;
        }

        public void setGoodsBean(GoodsBean goodsBean) {
                this.goodsBean = goodsBean;
        }

        public String getPeriod() {
                return period;
        }

        public void setPeriod(String period) {
                this.period = period;
        }
}
