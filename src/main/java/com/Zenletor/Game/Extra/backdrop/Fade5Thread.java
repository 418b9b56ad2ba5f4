/*
 * Fades Backdrop5Scene's mask to near transparent over about 200 steps, with at least a 1 ms pause
 * before each write.
 */
package com.Zenletor.Game.Extra.backdrop;

class Fade5Thread extends Thread
	{
		@Override
		public void run()
		{
			for (float i = 0; i <= 1; i += 0.005f)
			{
				try
				{
					Thread.sleep(1);
					owner.mask.alpha = 1 - i;
				}
				catch (InterruptedException e)
				{

				}

			}
		}

    final Backdrop5Scene owner;

    Fade5Thread(Backdrop5Scene owner) {
        this.owner = owner;
    }
	}
