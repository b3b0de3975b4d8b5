package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

fun LxSize.fromLx(): Dimension = Dimension(width, height)

fun LxRect.fromLx(): Rectangle = Rectangle(x, y, width, height)

fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

fun Dimension.toLx(): LxSize = LxSize(width, height)

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Rectangle.toLx(): LxRect = LxRect(x, y, width, height)
