/*
 * Holds a position x, y and a horizontal speed vx, which set assigns all together.
 */
package com.norletra.clock;

public class Waste
{
	int x,y,vx;
	
	void set(int _x,int _y,int _vx)
	{
		x=_x;
		y=_y;
		vx=_vx;		
	}
}
