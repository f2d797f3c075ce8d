package com.norletra.clock;

public class Waste1
{
	public int x,y,vx,vy;
	public int isDirection=0;
	public boolean isVisible=false;//visibility of waste
	public int img_No=0;
	public int anicounter=0;//for animation switch
	public int counter=0;//for animation control
	
	void set(int _x,int _y,int _vx,int _vy,boolean _isVisible)
	{
		x=_x;
		y=_y;
		vx=_vx;
		vy=_vy;
		isVisible=_isVisible;
	}
	
	void Update() //waste animation
	{
		counter++;
		if(counter%2==0)//animation rate
		{
			anicounter++;
			counter=0;
		}	
	}
}
