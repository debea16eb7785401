/*
 * Opens a detail screen for a tapped map marker once its title is selected. The marker's snippet
 * is parsed as JSON for "id", "type" and "riverCode", and any field that is absent becomes an
 * empty string. The chosen sheet is posted on the map view 300 ms later. Type "3" opens a board
 * sheet whose callbacks open a patrol log or the board editor. Type "1" opens a problem fragment,
 * and any other type, including empty, opens a problem bottom sheet with a log callback.
 */
package app.river.locmap.ui;

import android.content.Intent;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hm.river.platform.ui.activity.EditBroadActivity;

import app.patrol.start.BroadDetailBottomSheet;
import app.patrol.start.ProblemDetailBottomSheet;
import app.patrol.start.ProblemDetailFragment;
import app.map.overlay.MarkerHelper;
import app.databinding.ViewIds;
import app.callback.ResultListener;
import app.callback.StatusListener;

/**
 * Keeps the tapped marker, to read its snippet, and the owning fragment, which hosts the sheets
 * and starts the follow-up activities.
 */
public final class MarkerInfoHandler implements MarkerHelper.MarkerClickCallback {
        public final LocMapFragment fragment;
        public final Marker marker;
        public MarkerInfoHandler(Marker marker, LocMapFragment fragment) {
                this.marker = marker;
                this.fragment = fragment;
        }
        @Override
        public void onTitleSelected(String markerName) {
                Gson gson = new Gson();
                String content = marker.getSnippet();
                // Gson returns null for a null snippet; the lookups below then leave all three
                // fields empty, which selects the last branch.
                JsonObject json = gson.fromJson(content, JsonObject.class);
                String id = "";
                // Each lookup returns null if the JSON or the key is missing, and the field keeps
                // its "" default.
                String idbuff = json!=null?json.get("id")!=null?json.get("id").getAsString():null : null;
                if(idbuff!=null)id = idbuff;
                String type = "";
                String typebuff = json!=null?json.get("type")!=null?json.get("type").getAsString():null : null;
                if(typebuff!=null)type = typebuff;
                String riverCode = "";
                String riverCodebuff = json!=null?json.get("riverCode")!=null?json.get("riverCode").getAsString():null : null;
                if(riverCodebuff!=null)riverCode = riverCodebuff;
                if (type.equals("3")){
                    // Copies into final locals because the anonymous Runnable cannot capture the
                    // reassigned id and riverCode variables.
                    final String ri = riverCode;
                    final String i = id;
                    ((MapView)fragment._$_findCachedViewById(ViewIds.mMapView)).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                BroadDetailBottomSheet tmCrumbFragment = BroadDetailBottomSheet.Companion.create(i,ri);
                                tmCrumbFragment.setCallback(
                                    new ResultListener() {
                                        @Override public void onResult(String sourceId, String riverCode, int type) {
                                            // Logs chosen from the board sheet are always opened
                                            // with isNormal set to true.
                                            fragment.openLogActivity( sourceId,  riverCode,  type, true);
                                        }
                                    }
                                );
                                tmCrumbFragment.setListener(new StatusListener() {
                                    @Override public void onStatus(String id, boolean status) {
                                        // Opens the board editor with the sheet's id and its
                                        // status flag under the extra "normal".
                                        Intent intent = new Intent(fragment.getContext(), EditBroadActivity.class);
                                        intent.putExtra("id",id);
                                        intent.putExtra("normal",status);
                                        fragment.startActivity(intent);
                                    }
                                });
                                tmCrumbFragment.show(fragment.getChildFragmentManager(), "");
                        }
                    }, 300L);
                } else if (type.equals("1")){
                    final String ri = riverCode;
                    final String i = id;
                    ((MapView)fragment._$_findCachedViewById(ViewIds.mMapView)).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                // The type "1" case shows the problem detail as a fragment without
                                // any callback.
                                ProblemDetailFragment.Companion.create(i,ri).show(fragment.getChildFragmentManager(), "");
                        }
                    }, 300L);
                } else {
                    final String ri = riverCode;
                    final String i = id;
                    ((MapView)fragment._$_findCachedViewById(ViewIds.mMapView)).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProblemDetailBottomSheet btsheet = ProblemDetailBottomSheet.Companion.create(i,ri);
                            btsheet.setCallback(
                                new ResultListener() {
                                    @Override public void onResult(String sourceId, String riverCode, int type) {
                                        // Logs from the problem sheet go through the same network
                                        // and patrol checks as board logs.
                                        fragment.openLogActivity( sourceId,  riverCode,  type, true);
                                    }
                                }
                            );
                            btsheet.show(fragment.getChildFragmentManager(), "");
                        }
                    }, 300L);
                }
        }
}
