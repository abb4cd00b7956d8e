/*
 * Maps a volume level to the height of the first wave layer in four steps, and lets callers stop
 * the rendering.
 */
package cn.welnonex.audiorecord.model;

import com.cleveroad.audiovisualization.DbmHandler;

public class VolumeLevelMapper extends DbmHandler<Float> {

    @Override
    protected void onDataReceivedImpl(Float level, int layersCount, float[] barHeights, float[] thumbHeights) {
        // you can make any formulas for volume level to wave heights mappings here

        level/=100.0f;

        // The level is taken as a percentage. 65 becomes 0.65 and falls in the third band, so it
        // maps to 0.6. Anything up to 50 maps to 0.
        if(level<=0.5){
            level =0.0f;
        }else if(level>0.5 && level<=0.6){
            level =0.2f;
        }else if(level>0.6 && level<=0.7 ){
            level =0.6f;
        }else if(level>0.7 ){

            level =1.0f;
        }
        try{
            barHeights[0] =level;
            thumbHeights[0] =level;
        }catch (Exception e){

        }


    }

    public void reset(){
        try{
            calmDownAndStopRendering();
        }catch (Exception e){

        }

    }


}
