/*
 * Holds four lists of name and value pairs, one for each nested type: CertificateTypeListBean and
 * its One, Two and Three variants. The four nested classes have identical fields and accessors but
 * are distinct types, so an element of one list cannot go into another without copying its name
 * and value across.
 */
package com.velsabex.qichetong.model.homepage.insured;

import java.util.List;

public class InsuredBasicsBean {

    /**
     * Each list starts null and is stored by reference in its setter, so callers must null-check
     * it, and later edits to the passed list appear here.
     */
    private List<CertificateTypeListBean> certificateTypeList;
    private List<CertificateTypeListOneBean> certificateTypeListOne;
    private List<CertificateTypeListThreeBean> certificateTypeListThree;
    private List<CertificateTypeListTwoBean> certificateTypeListTwo;

    /**
     * The getters return the stored list itself, not a copy, so adding or removing through it
     * changes this bean's contents.
     */
    public List<CertificateTypeListBean> getCertificateTypeList() {
        return certificateTypeList;
    }

    public List<CertificateTypeListOneBean> getCertificateTypeListOne() {
        return certificateTypeListOne;
    }

    public List<CertificateTypeListThreeBean> getCertificateTypeListThree() {
        return certificateTypeListThree;
    }

    public List<CertificateTypeListTwoBean> getCertificateTypeListTwo() {
        return certificateTypeListTwo;
    }

    public void setCertificateTypeList(List<CertificateTypeListBean> certificateTypeList) {
        this.certificateTypeList = certificateTypeList;
    }

    public void setCertificateTypeListOne(List<CertificateTypeListOneBean> certificateTypeListOne) {
        this.certificateTypeListOne = certificateTypeListOne;
    }

    public void setCertificateTypeListThree(List<CertificateTypeListThreeBean> certificateTypeListThree) {
        this.certificateTypeListThree = certificateTypeListThree;
    }

    public void setCertificateTypeListTwo(List<CertificateTypeListTwoBean> certificateTypeListTwo) {
        this.certificateTypeListTwo = certificateTypeListTwo;
    }

    /**
     * Plain name and value pair: both Strings default to null and are not checked, so duplicates
     * or empty values pass through unchanged.
     */
    public static class CertificateTypeListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as CertificateTypeListBean, and only the type differs, which keeps the elements
     * of certificateTypeListOne separate.
     */
    public static class CertificateTypeListOneBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same name and value shape, backing the elements of certificateTypeListTwo.
     */
    public static class CertificateTypeListTwoBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same name and value shape, backing the elements of certificateTypeListThree.
     */
    public static class CertificateTypeListThreeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
