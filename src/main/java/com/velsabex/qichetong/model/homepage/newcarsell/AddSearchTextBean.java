package com.velsabex.qichetong.model.homepage.newcarsell;

import com.velsabex.qichetong.ui.view.zqrview.wordwrap.model.WordWrapBean;

/**
 * 搜索词bean
 */

public class AddSearchTextBean extends WordWrapBean {
}
