/*
 * Holds only the nested DataBean type. Each DataBean is one skin's id, game, name, price, stock
 * and like count, with the liked flag.
 */
package com.zalsabex.mall.bean;

public class GameSkinListBean {

    public static class DataBean {
        public int id;
        public int game_id;
        public String game;
        public String name;
        public int price;
        public int stock;
        public int like_num;
        public boolean liked;
    }
}
