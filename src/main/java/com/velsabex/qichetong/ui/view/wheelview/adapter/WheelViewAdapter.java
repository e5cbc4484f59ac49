package com.velsabex.qichetong.ui.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器
 */
public interface WheelViewAdapter {

	/**
	 * 获取项目数
	 * @return 项目数量
	 */
	public int getItemsCount();
	
	/**
	 * 获取一项滚轮数据
	 * @param index 项目索引
	 * @param convertView 可重用视图对象
	 * @param parent 父容器
	 * @return 查看对应于指定的数据位置
     */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 获取一个空项目滚轮为disabled视图
	 * @param convertView 可重用视图对象
	 * @param parent 父容器
	 * @return 查看用于disabled元素的视图
     */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 注册一个观察者适配器的数据集更改
	 * @param observer 更改通知观察员
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 注销适配器数据集观察员的更改
	 * @param observer 更改通知观察员
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
