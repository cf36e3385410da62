/*
 * Stand-in for AMap's POI search (a server): searches a small built-in list of places in central
 * Beijing (the stand-in location client's default fix). A search keeps the places whose name or address
 * holds the keyword, in the query's city (code or name; "" for anywhere) and within the bound's radius,
 * nearest first, and answers one page (pageNum counts from 1) on the main looper with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike AMap's service, which answers from a server, matching here is a plain substring test on
 * the name or address. Any city other than "", "010" or a name starting with 北京 gives no places.
 * Every answer carries code 1000, because no error code is ever produced.
 */
public class PoiSearch {

    private static final String[][] PLACES = {
            // title, address, district, latitude, longitude
            {"天安门广场", "东长安街", "东城区", "39.903182", "116.397755"},
            {"故宫博物院", "景山前街4号", "东城区", "39.916345", "116.397155"},
            {"王府井步行街", "王府井大街", "东城区", "39.914300", "116.410800"},
            {"国家大剧院", "西长安街2号", "西城区", "39.903400", "116.389600"},
            {"景山公园", "景山西街44号", "西城区", "39.924900", "116.396800"},
            {"北海公园", "文津街1号", "西城区", "39.925600", "116.389200"},
            {"前门大街", "前门大街", "东城区", "39.895800", "116.398200"},
            {"天坛公园", "天坛东里甲1号", "东城区", "39.882200", "116.406600"},
            {"北京站", "毛家湾胡同甲13号", "东城区", "39.902700", "116.427200"},
            {"西单商业街", "西单北大街", "西城区", "39.910600", "116.374300"},
            {"南锣鼓巷", "南锣鼓巷", "东城区", "39.937100", "116.403000"},
            {"什刹海", "地安门西大街", "西城区", "39.940500", "116.386900"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            String keyword = query.keyword == null ? "" : query.keyword;
            if (!place[0].contains(keyword) && !place[1].contains(keyword)) continue;
            String city = query.city == null ? "" : query.city;
            if (!city.isEmpty() && !city.equals("010") && !city.startsWith("北京")) continue;
            LatLonPoint point = new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            int distance = bound == null ? -1 : (int) Math.round(metres(bound.center, point));
            if (bound != null && distance > bound.radius) continue;
            found.add(new PoiItem(place[0], place[1], "北京市", "北京市", place[2], point, distance));
        }
        found.sort(Comparator.comparingInt(PoiItem::getDistance));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** type (the POI category filter) is not used by this stand-in. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * This stub never calls onPoiItemSearched, because it has no search by POI id, unlike
         * AMap's PoiSearch, which calls it after searchPOIIdAsyn.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
