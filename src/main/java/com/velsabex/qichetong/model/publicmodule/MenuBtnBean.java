package com.velsabex.qichetong.model.publicmodule;

import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;

/**
 * The same menu button as the home page's: a name and a picture resource.
 */
public class MenuBtnBean extends HomeMeunBtnBean {
}
