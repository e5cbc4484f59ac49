/*
 * Sorts used-car entries by their letters string: equal strings tie, "@" comes before everything,
 * "#" comes after everything, and any other pair uses String.compareTo, so "A" precedes "B".
 */
package com.velsabex.qichetong.ui.homepage.view.usedcar;

import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;

import java.util.Comparator;

/**
 *
 * 按拼音首字母排序的比较器
 *
 *
 */
public class PinyinComparator implements Comparator<UsedCarBean> {

	@Override
	public int compare(UsedCarBean o1, UsedCarBean o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		}
		if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			return -1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return 1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
