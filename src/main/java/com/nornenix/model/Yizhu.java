/*
 * Pairs one YizhuTask with a list of YizhuRecommend; neither field carries Gson annotations.
 */
package com.nornenix.model;

import java.io.Serializable;
import java.util.List;

public class Yizhu implements Serializable {
    public YizhuTask task;
    public List<YizhuRecommend> recommends;
}
