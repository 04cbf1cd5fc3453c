/*
 * Registered on the wheel's SoundPool. When any load completes, whatever the sample or status, it
 * sets soundLoaded so playSoundEffect starts playing the tock.
 */
package dormeza.com.elcheque;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    final ScrollViewAdapterView view;

    SoundLoadListener(ScrollViewAdapterView view)
    {
        this.view = view;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        this.view.soundLoaded = true;
    }
}
